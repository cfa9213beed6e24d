/*
 * Manages one shared video player for tutorial videos, created lazily by getInstance, and moves it
 * between view containers. The player, its receiver group, the singleton and wasPlaying are all
 * static, so every caller shares the same state. startPlayback records a container and event
 * handler, attachToContainer moves the player elsewhere with show_full set, and detachPlayer
 * restores the recorded container and handler. pausePlayback and resumePlayback pair through
 * wasPlaying. release destroys the player, so the next getInstance builds a new one.
 */
package app.tutoring;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.kk.taurus.playerbase.entity.DataSource;

import app.video.player.PlayerFactory;

import com.blankj.utilcode.util.ActivityUtils;
import com.kk.taurus.playerbase.assist.OnAssistPlayEventHandler;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;

/**
 * 课件详情讲解视频播放的管理
 */
public class PlayerManager {

    /**
     * Null before initPlayer runs and again after release; every instance method returns early
     * while it is null.
     */
    public static com.kk.taurus.playerbase.assist.RelationAssist player;

    public static com.kk.taurus.playerbase.receiver.ReceiverGroup playerConfig;

    public static PlayerManager instance;

    /**
     * 记录暂停前Player的播放状态
     */
    public static boolean wasPlaying = false;

    /**
     * 全局事件监听
     */
    public OnAssistPlayEventHandler eventListener;

    /**
     * 根布局
     */
    public ViewGroup container;

    public static com.kk.taurus.playerbase.assist.RelationAssist getPlayer() {
        return player;
    }

    /**
     * 初始化Player
     */
    public static void initPlayer(Context context) {
        player = new com.kk.taurus.playerbase.assist.RelationAssist(context);
        player.getSuperContainer().setBackgroundColor(Color.BLACK);
        player.setRenderType(0);

        // build a player configuration
        playerConfig = PlayerFactory.getInstance().createPlayerConfig(ActivityUtils.getTopActivity(), null);
        // Flags such as controller_top_enable and show_full are passed to the player's receivers
        // through the receiver group's group value.
        playerConfig.getGroupValue().putBoolean("controller_top_enable", true);
        player.setReceiverGroup(playerConfig);

        player.setOnPlayerEventListener(new NoOpPlayerEventListener());
    }

    /**
     * 获取单例
     *
     * @return 实例
     */
    public static PlayerManager getInstance() {
        // The player is created only together with the first instance, using the current top
        // activity as context. After release clears both, the next call builds them again.
        if (instance == null) {
            instance = new PlayerManager();
            initPlayer(ActivityUtils.getTopActivity());
        }
        return instance;
    }

    /**
     * 重新使用时
     *
     * @param containerView 根布局
     */
    public void attachToContainer(ViewGroup containerView) {
        // Sets show_full to true before moving the player. It resumes playback only if the last
        // pausePlayback found the player playing.
        if (player == null) return;

        if (playerConfig != null) {
            playerConfig.getGroupValue().putBoolean("show_full", true);
        }

        if (containerView != null) {
            player.attachContainer(containerView);
            resumePlayback();
        }
    }

    /**
     * 开始播放
     *
     * @param containerView  根布局
     * @param source         数据资源
     * @param eventListener  事件监听
     */
    public void startPlayback(ViewGroup containerView, DataSource source, OnAssistPlayEventHandler eventListener) {
        if (player == null) return;

        // A null handler falls back to PlayerStopListener. The chosen handler is stored so that
        // detachPlayer can install it again.
        this.eventListener = eventListener;
        if (this.eventListener == null) {
            this.eventListener = new PlayerStopListener(this);
        }
        player.setEventAssistHandler(this.eventListener);

        if (playerConfig != null) {
            playerConfig.getGroupValue().putBoolean("show_full", false);
        }

        // A null containerView keeps whichever container was recorded by an earlier call.
        if (containerView != null) {
            this.container = containerView;
        }

        player.attachContainer(this.container);

        // With a null source, the player is only attached and nothing new is started.
        if (source != null) {
            player.setDataSource(source);
            player.play();
        }
    }

    public void setEventListener(OnAssistPlayEventHandler eventListener) {
        if (player == null) return;
        player.setEventAssistHandler(eventListener);
    }

    public void setPlayerListener(OnPlayerEventListener listener) {
        if (player == null) return;
        player.setOnPlayerEventListener(listener);
    }

    /**
     * 恢复到原布局
     */
    public void detachPlayer() {
        if (player == null) return;

        // Reinstalls the handler from startPlayback and clears show_full, undoing what
        // attachToContainer set.
        if (eventListener != null) {
            player.setEventAssistHandler(eventListener);
        }

        if (playerConfig != null) {
            playerConfig.getGroupValue().putBoolean("show_full", false);
        }

        if (container != null){
            player.attachContainer(container);
            resumePlayback();
        }
    }

    public void pausePlayback() {
        if (player == null) return;

        // Records whether the player was running, so resumePlayback restarts only a player that
        // this method paused.
        if (player.isPlaying()) {
            wasPlaying = true;
            player.pause();
        } else {
            wasPlaying = false;
        }
    }

    public void release() {
        if (player == null) return;

        // Clearing instance as well as player lets getInstance build both again.
        stopPlayback();
        player.destroy();
        player = null;
        instance = null;
    }

    public void resumePlayback() {
        if (player == null) return;

        // wasPlaying is not reset after resuming, so another resume without a pause in between
        // calls resume again.
        if (wasPlaying){
            player.resume();
        }
    }

    public void stopPlayback() {
        if (player == null) return;

        if (player.isPlaying()){
            player.stop();
        }
    }
}
