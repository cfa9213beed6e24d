/*
 * Moves the logged-in account to a new mobile number once the user enters their password and an
 * SMS code sent to that new number. A single watcher observes all three fields. Send checks only
 * the number and requests a code. Next validates every field and submits a reset request. The
 * static forwarders give the callback and timer classes a way to start the countdown, check input
 * and report success. On success the new number is stored in memory and preferences, the account
 * settings screen is told to refresh, teacher data is reloaded and this screen closes.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.request.RequestTeacherUserResetMobile;
import com.teltator.teacher.setting.AccountSettingActivity;

import app.callback.ChangeMobileCallback;
import app.callback.ChangeMobileCountdownTimer;
import app.callback.ChangeMobilePhoneWatcher;
import app.callback.ChangeMobileVerifyCallback;
import app.core.AppConfig;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.DateUtils;
import app.util.PreferenceUtil;
import app.util.ToastHelper;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

@RuntimeTypeMarker
public class ChangeMobileActivity extends BaseActivity {
    
    @BindView(R.id.etPassword)
    public EditText etPassword;
    @BindView(R.id.etMobile)
    public EditText etMobile;
    @BindView(R.id.etVerifyCode)
    public EditText etVerifyCode;
    @BindView(R.id.tvSend)
    public TextView tvSend;
    @BindView(R.id.tvSecond)
    public TextView tvSecond;
    @BindView(R.id.btnNext)
    public Button btnNext;
    
    /**
     * Built in initData; startCountDown expects it to exist, and onDestroy cancels it if present.
     */
    public CountDownTimer countDownTimer;
    
    public static CountDownTimer getCountDownTimer ( ChangeMobileActivity activity ) {
        return activity.countDownTimer;
    }
    
    public static void start ( Activity activity ) {
        activity.startActivity ( new Intent ( activity, ChangeMobileActivity.class ) );
    }
    
    public static void startCountDown ( ChangeMobileActivity activity, String mobile ) {
        activity.startCountDown ( mobile );
    }
    
    public static void notifyMobileChanged ( ChangeMobileActivity activity, String data, String mobile ) {
        activity.onResetMobileSuccess ( data, mobile );
    }
    
    public static boolean checkInput ( ChangeMobileActivity activity, boolean isPrompt ) {
        return activity.checkInput ( isPrompt );
    }
    
    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        StatusBarUtils.setColor ( this, Color.parseColor ( "#FFF5F5F9" ) );
    }
    
    
    @Override
    public void initViews () {
        
    }
    
    @Override
    public void onDestroy () {
        super.onDestroy ( );
        // Still null when BaseActivity redirected to the splash screen before initData ran.
        if ( countDownTimer != null ) {
            countDownTimer.cancel ( );
        }
    }
    
    @Override
    public void initListener () {
        // All three fields share one watcher, so a change in any of them triggers the same
        // handling.
        etPassword.addTextChangedListener ( textWatcher );
        etMobile.addTextChangedListener ( textWatcher );
        etVerifyCode.addTextChangedListener ( textWatcher );
    }
    
    /**
     * Created along with the instance, so it exists by the time initListener attaches it to the
     * fields.
     */
    public TextWatcher textWatcher = new ChangeMobilePhoneWatcher ( this );
    
    @Override
    public void initData () {
        createCountDownTimer ( );
    }
    
    @Override
    public void handleUpdateData ( UrlListHolder event ) {
        
    }
    
    @Override
    public int getLayoutId () {
        return R.layout.activity_change_mobile;
    }
    
    public final void createCountDownTimer () {
        // Counts down 60000 ms with a 1000 ms tick.
        countDownTimer = new ChangeMobileCountdownTimer ( this, 60000, 1000 );
    }
    
    @OnClick({R.id.llBack, R.id.btnNext, R.id.tvSend})
    public void onViewClicked ( View view ) {
        if ( AppConfig.isFastClick ( ) ) return;
        switch ( view.getId ( ) ) {
            case R.id.llBack:
                finish ( );
                break;
            case R.id.tvSend:
                // Send checks only the mobile field, so a code can be requested before a password
                // is typed; next runs the full check.
                if ( checkMobile ( true ) ) {
                    sendVerifyCode ( etMobile.getText ( ).toString ( ) );
                }
                break;
            case R.id.btnNext:
                if ( checkInput ( true ) ) {
                    submitResetMobile ( etPassword.getText ( ).toString ( ), etMobile.getText ( ).toString ( ), etVerifyCode.getText ( ).toString ( ) );
                }
                break;
        }
    }
    
    public final void sendVerifyCode ( String mobile ) {
        // The code goes to the number typed into etMobile, through the register SMS request rather
        // than the getSmsCode request the cancellation screen uses.
        ApiClient.getInstance ( ).getRegisterSmsCode ( mobile, new ChangeMobileVerifyCallback ( this, activity, false ) );
    }
    
    public final void onResetMobileSuccess ( String data, String mobile ) {
        // The steps run in order: update the in-memory user, save it under current_user, then post
        // the refresh event. AccountSettingActivity, matched by its simple name in
        // BaseActivity.onUpdateDataEvent, then runs handleUpdateData with the new number. The
        // teacher reload gets an empty completion callback, and finish does not wait for it.
        ToastHelper.showSuccess ( activity, "修改成功" );
        AppConfig.currentUser.setMobile ( mobile );
        PreferenceUtil.putObject ( activity, "current_user", AppConfig.currentUser );
        EventBus.getDefault ( ).post ( new UrlListHolder ( Arrays.asList ( AccountSettingActivity.class.getSimpleName ( ) ) ) );
        AppConfig.loadTeacher ( this, false, ( ) -> { } );
        finish ( );
    }
    
    public final void submitResetMobile ( String password, String mobile, String verifycode ) {
        // Packs the password, new mobile and code into one request; the mobile is also handed to
        // ChangeMobileCallback along with this activity.
        RequestTeacherUserResetMobile requestTeacherUserResetMobile = new RequestTeacherUserResetMobile ( );
        requestTeacherUserResetMobile.setPassword ( password );
        requestTeacherUserResetMobile.setMobile ( mobile );
        requestTeacherUserResetMobile.setCode ( verifycode );
        ApiClient.getInstance ( ).resetMobile ( requestTeacherUserResetMobile, new ChangeMobileCallback ( this, activity, false, mobile ) );
    }
    
    public final boolean checkInput ( boolean isPrompt ) {
        // Checks run in a fixed order and stop at the first failure, which alone gets focus and a
        // toast: mobile through checkMobile, then password emptiness and format, mobile again,
        // then code emptiness and length. For example, with an empty password and a number
        // isPhoneNumber rejects, only checkMobile's register message appears.
        if ( checkMobile ( isPrompt ) ) {
            String password = etPassword.getText ( ).toString ( );
            String mobile = etMobile.getText ( ).toString ( );
            String verifycode = etVerifyCode.getText ( ).toString ( );
            if ( TextUtils.isEmpty ( password ) ) {
                if ( isPrompt ) {
                    etPassword.requestFocus ( );
                    ToastHelper.showError ( this, getString ( R.string.change_mobile_empty_password ) );
                }
                return false;
            } else if ( ! DateUtils.isValidPassword ( password ) ) {
                if ( isPrompt ) {
                    etPassword.requestFocus ( );
                    ToastHelper.showError ( this, getString ( R.string.change_mobile_empty_password_format ) );
                }
                return false;
            } else if ( TextUtils.isEmpty ( mobile ) ) {
                if ( isPrompt ) {
                    etMobile.requestFocus ( );
                    ToastHelper.showError ( this, getString ( R.string.change_mobile_error_empty_mobile ) );
                }
                return false;
            } else if ( ! DateUtils.isPhoneNumber ( mobile ) ) {
                if ( isPrompt ) {
                    etMobile.requestFocus ( );
                    ToastHelper.showError ( this, getString ( R.string.change_mobile_error_format_mobile ) );
                }
                return false;
            } else if ( TextUtils.isEmpty ( verifycode ) ) {
                if ( isPrompt ) {
                    etVerifyCode.requestFocus ( );
                    ToastHelper.showError ( this, getString ( R.string.change_mobile_error_empty_verify_code ) );
                }
                return false;
            } else if ( verifycode.length ( ) != getResources ( ).getInteger ( R.integer.verification_code_length ) ) {
                if ( isPrompt ) {
                    etVerifyCode.requestFocus ( );
                    etVerifyCode.selectAll ( );
                    ToastHelper.showError ( this, getString ( R.string.change_mobile_error_format_verify_code ) );
                }
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
    
    public final void startCountDown ( String mobile ) {
        // Hides the send link and shows the seconds label once the timer starts.
        countDownTimer.start ( );
        tvSend.setVisibility ( View.GONE );
        tvSecond.setVisibility ( View.VISIBLE );
    }
    
    public final boolean checkMobile ( boolean isPrompt ) {
        String mobile = etMobile.getText ( ).toString ( );
        // An empty number and one that DateUtils.isPhoneNumber rejects fail separately with
        // register_ messages; only the format failure also selects the text.
        if ( TextUtils.isEmpty ( mobile ) ) {
            if ( isPrompt ) {
                etMobile.requestFocus ( );
                ToastHelper.showError ( this, getString ( R.string.register_error_empty_mobile ) );
            }
            return false;
        } else if ( ! DateUtils.isPhoneNumber ( mobile ) ) {
            if ( isPrompt ) {
                etMobile.requestFocus ( );
                etMobile.selectAll ( );
                ToastHelper.showError ( this, getString ( R.string.register_error_format_mobile ) );
            }
            return false;
        }
        return true;
    }
}
