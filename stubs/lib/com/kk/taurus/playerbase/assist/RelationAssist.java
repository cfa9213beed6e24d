// Stand-in for PlayerBase's RelationAssist (com.kk.taurus.playerbase.assist.RelationAssist): a
// plain player. It keeps its state and its container view and tells the player listener each
// change, but decodes no video.
package com.kk.taurus.playerbase.assist;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;

public class RelationAssist implements AssistPlay {
    private static final int IDLE = 0;
    private static final int STARTED = 3;
    private static final int PAUSED = 4;
    private static final int STOPPED = 5;
    private static final int END = 6;

    private final FrameLayout superContainer;
    private ReceiverGroup receiverGroup;
    private OnPlayerEventListener playerListener;
    private OnAssistPlayEventHandler assistHandler;
    private DataSource dataSource;
    /**
     * Stored but never used: no render view is built in this stub, whereas the library puts a
     * surface or texture view of this type in the container.
     */
    private int renderType;
    private int state = IDLE;

    public RelationAssist(Context context) {
        superContainer = new FrameLayout(context);
    }

    public ViewGroup getSuperContainer() {
        return superContainer;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    public void setReceiverGroup(ReceiverGroup receiverGroup) {
        this.receiverGroup = receiverGroup;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.playerListener = listener;
    }

    public void setEventAssistHandler(OnAssistPlayEventHandler handler) {
        this.assistHandler = handler;
    }

    public void attachContainer(ViewGroup container) {
        if (superContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) superContainer.getParent()).removeView(superContainer);
        }
        if (container != null) {
            container.addView(superContainer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void event(int code) {
        if (playerListener != null) {
            playerListener.onPlayerEvent(code, new Bundle());
        }
    }

    @Override
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        state = IDLE;
        event(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET);
    }

    @Override
    public void play() {
        if (dataSource != null && state != END) {
            state = STARTED;
            // Only these state events are sent, each with an empty bundle; no prepared, progress
            // or completion events follow as they do from the library's player.
            event(OnPlayerEventListener.PLAYER_EVENT_ON_START);
        }
    }

    @Override
    public boolean isPlaying() {
        return state == STARTED;
    }

    @Override
    public void pause() {
        if (state == STARTED) {
            state = PAUSED;
            event(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE);
        }
    }

    @Override
    public void resume() {
        if (state == PAUSED) {
            state = STARTED;
            event(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME);
        }
    }

    @Override
    public void stop() {
        if (state == STARTED || state == PAUSED) {
            state = STOPPED;
            event(OnPlayerEventListener.PLAYER_EVENT_ON_STOP);
        }
    }

    public void destroy() {
        state = END;
        event(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY);
        attachContainer((ViewGroup) null);
    }
}
