/*
 * Second step of account cancellation: the user requests an SMS code for the stored number, sees a
 * countdown, then enters the code to have the account deleted. initData builds the timer and shows
 * the masked number. Clicks send the SMS request or the delete request, each with a callback given
 * this activity. The static forwarders let those outside classes reach the timer, the countdown,
 * the input check and the logout step. The timer must exist before startCountDown runs, and
 * onDestroy cancels it.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;

import app.callback.CancelAccountResultCallback;
import app.callback.CancelAccountVerifyCallback;
import app.callback.CancelAccountVerifyCountdownTimer;
import app.callback.CancelAccountVerifyTextWatcher;
import app.core.AppConfig;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.DateUtils;

@RuntimeTypeMarker
public class CancelAccountVerifyActivity extends BaseActivity {
    
    @BindView(R.id.etVerifyCode)
    public EditText etVerifyCode;
    @BindView(R.id.tvSend)
    public TextView tvSend;
    @BindView(R.id.tvSecond)
    public TextView tvSecond;
    @BindView(R.id.btnNext)
    public Button btnNext;
    @BindView(R.id.tvMobile)
    public TextView tvMobile;
    
    public CountDownTimer countDownTimer;
    
    /**
     * These static forwarders give the callback, timer and watcher classes access to this
     * instance's members.
     */
    public static CountDownTimer getCountDownTimer ( CancelAccountVerifyActivity activity ) {
        return activity.countDownTimer;
    }
    
    public static void start ( Activity activity ) {
        activity.startActivity ( new Intent ( activity, CancelAccountVerifyActivity.class ) );
    }
    
    public static void startCountDown ( CancelAccountVerifyActivity activity, String mobile ) {
        activity.startCountDown ( mobile );
    }
    
    public static boolean checkInput ( CancelAccountVerifyActivity activity, boolean isPrompt ) {
        return activity.checkInput ( isPrompt );
    }
    
    public static void goToResult ( CancelAccountVerifyActivity activity, String code ) {
        activity.goToResult ( code );
    }
    
    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        StatusBarUtils.setColor ( this, Color.parseColor ( "#FFF5F5F9" ) );
    }
    
    @Override
    public void initListener () {
        etVerifyCode.addTextChangedListener ( textWatcher );
    }
    
    /**
     * Created along with the instance, before onCreate, so it already exists when initListener
     * attaches it.
     */
    public TextWatcher textWatcher = new CancelAccountVerifyTextWatcher ( this );
    
    @Override
    public void onDestroy () {
        super.onDestroy ( );
        // The null check covers runs where BaseActivity redirected to the splash screen before
        // initData built the timer.
        if ( countDownTimer != null ) {
            countDownTimer.cancel ( );
        }
    }
    
    @Override
    public void initData () {
        createCountDownTimer ( );
        // Requires AppConfig.currentUser to be set; the number passes through DateUtils.maskPhone
        // before display.
        tvMobile.setText ( DateUtils.maskPhone ( AppConfig.currentUser.getMobile ( ) ) );
    }
    
    @Override
    public void handleUpdateData ( UrlListHolder event ) {
        
    }
    
    @Override
    public int getLayoutId () {
        return R.layout.activity_cancel_account_verify;
    }
    
    @Override
    public void initViews () {
        
    }
    
    public final void createCountDownTimer () {
        // Runs for 60000 ms with a tick every 1000 ms, about sixty ticks in all.
        countDownTimer = new CancelAccountVerifyCountdownTimer ( this, 60000, 1000 );
    }
    
    public final void sendVerifyCode ( String mobile ) {
        ApiClient.getInstance ( ).getSmsCode ( mobile, new CancelAccountVerifyCallback ( this, activity, false ) );
    }
    
    
    public final void startCountDown ( String mobile ) {
        // Hides the send link and shows the seconds label as soon as the timer starts.
        countDownTimer.start ( );
        tvSend.setVisibility ( View.GONE );
        tvSecond.setVisibility ( View.VISIBLE );
    }
    
    public final boolean checkInput ( boolean isPrompt ) {
        String verifycode = etVerifyCode.getText ( ).toString ( );
        int length = verifycode.length ( );
        // The length must equal the verification_code_length resource exactly; if it held 6, both
        // 12345 and 1234567 would fail. With isPrompt set, the field gets focus and its text is
        // selected for retyping; otherwise the check only returns its result.
        if ( length != getResources ( ).getInteger ( R.integer.verification_code_length ) ) {
            if ( isPrompt ) {
                etVerifyCode.requestFocus ( );
                etVerifyCode.selectAll ( );
            }
            return false;
        } else {
            return true;
        }
    }
    
    public final void verifyCode ( String code ) {
        // Sends the entered code to deleteUser, with a result callback that receives this
        // activity.
        ApiClient.getInstance ( ).deleteUser ( code, new CancelAccountResultCallback ( this, activity, false ) );
    }
    
    public final void goToResult ( String code ) {
        // Ends the session through AppConfig.logout, passing this activity and an empty string.
        AppConfig.logout ( activity, "" );
    }
    
    @OnClick({R.id.llBack, R.id.tvSend, R.id.btnNext})
    public void onViewClicked ( View view ) {
        if ( AppConfig.isFastClick ( ) ) return;
        switch ( view.getId ( ) ) {
            case R.id.llBack:
                finish ( );
                break;
            case R.id.tvSend:
                sendVerifyCode ( AppConfig.currentUser.getMobile ( ) );
                break;
            case R.id.btnNext:
                // Next submits only after the length check passes with prompting; send always uses
                // the stored user's number, not any typed input.
                if ( checkInput ( true ) ) {
                    verifyCode ( etVerifyCode.getText ( ).toString ( ) );
                }
                break;
        }
    }
}
