/*
 * First step of account cancellation: a fixed layout whose back view closes the screen and whose
 * next view opens CancelAccountVerifyActivity. The init and update hooks are left empty.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.teltator.teacher.R;

import app.core.AppConfig;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.ui.StatusBarUtils;

@RuntimeTypeMarker
public class CancelAccountActivity extends BaseActivity {

    public static void start ( Activity activity ) {
        activity.startActivity ( new Intent ( activity, CancelAccountActivity.class ) );
    }

    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        // Runs after BaseActivity.onCreate has set a white status bar, so this colour replaces it,
        // even on the path where the base redirected to the splash screen.
        StatusBarUtils.setColor ( this, Color.parseColor ( "#FFF5F5F9" ) );
    }

    @Override
    public void initListener () {

    }

    @Override
    public void initData () {

    }

    @Override
    public void handleUpdateData ( UrlListHolder event ) {

    }

    @Override
    public int getLayoutId () {
        return R.layout.activity_cancel_account;
    }

    @Override
    public void initViews () {}

    @OnClick({R.id.llBack, R.id.btnNext})
    public void onViewClicked ( View view ) {
        // When AppConfig.isFastClick reports a rapid repeat, the tap is dropped before the switch,
        // so one burst of taps cannot open the verify screen twice.
        if ( AppConfig.isFastClick ( ))return;
        switch ( view.getId ()){
            case R.id.llBack:
                finish ();
                break;
            case R.id.btnNext:
                CancelAccountVerifyActivity.start (activity);
                break;
        }
    }
}
