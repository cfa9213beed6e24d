/*
 * Full-screen video screen that borrows the player from PlayerManager. initViews finds the
 * VideoMain container, and initData attaches the player to it and installs a FullPlayerCallback
 * listener. Lifecycle callbacks then pause playback in onPause, resume it in onResume and detach
 * the player in onDestroy. initData reads videoContainer, so it relies on initViews having run
 * first. The lifecycle methods use playerController, so they rely on initData having run.
 */
package com.teltator.teacher.work_coach;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;

import app.event.UrlListHolder;
import app.tutoring.FullPlayerCallback;
import app.tutoring.PlayerManager;

public class FullPlayerActivity extends BaseActivity {

    public PlayerManager playerController;
    public RelativeLayout videoContainer;

    public static void start(Activity context) {
        Intent intent = new Intent(context, FullPlayerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void handleUpdateData(UrlListHolder event) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fullplayer;
    }

    @Override
    public void initData() {
        // WorkCoachActivity gets its player from the same getInstance call. Any state this player
        // keeps therefore carries across both screens, if the call returns one shared object.
        playerController = PlayerManager.getInstance();
        playerController.attachToContainer(videoContainer);
        playerController.setEventListener(new FullPlayerCallback(this));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initViews() {
        videoContainer = findViewById(R.id.VideoMain);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This call and resumePlayback in onResume keep playback tied to whether the activity is
        // in the foreground.
        playerController.pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        playerController.resumePlayback();
    }

    @Override
    public void onDestroy() {
        // Detaches before super.onDestroy, so the player lets go of this screen's container while
        // the views still exist. Unlike WorkCoachActivity, this screen does not release the
        // player.
        playerController.detachPlayer();
        super.onDestroy();
    }
}
