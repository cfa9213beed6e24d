/*
 * Screen where a user enters an SMS verification code sent to a mobile number and then moves on to
 * setting a password. It opens with a number, a prompt message and a user id taken from its
 * launching intent. It starts a 60-second countdown at once and hides the resend link while the
 * countdown runs. Tapping next checks the code length locally, then sends the mobile number and
 * code to the server. A resend cancels the countdown and asks the server for a new code. Results
 * come back through callback objects built with this activity, and the countdown is cancelled when
 * the activity is destroyed.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.request.RequestTeacherAccount;
import com.teltator.teacher.basemodule.request.RequestVerifySmsCode;
import com.teltator.teacher.view.VerificationCodeView;

import app.core.AppConfig;
import app.callback.VerifyCodeCountdownTimer;
import app.callback.VerifyCodeListener;
import app.callback.VerifyCodeRequestCallback;
import app.callback.VerifyCodeResultCallback;
import app.event.RuntimeTypeMarker;
import app.event.StringListHolder;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.DateUtils;
import app.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

@RuntimeTypeMarker
public class VerifyCodeActivity extends BaseActivity {
    @BindView(R.id.vcvCode)
    public VerificationCodeView vcvCode;
    @BindView(R.id.tvErrorMessage)
    public TextView tvErrorMessage;
    @BindView(R.id.tvSend)
    public TextView tvSend;
    @BindView(R.id.tvSecond)
    public TextView tvSecond;
    @BindView(R.id.btnNext)
    public Button btnNext;
    @BindView(R.id.tipsTitle)
    public TextView tipsTitle;
    @BindView(R.id.tipsMsg)
    public TextView tipsMsg;
    @BindView(R.id.tvPrompt)
    public TextView tvPrompt;

    /**
     * Phone number, prompt text and user id are copied from the intent in initData; userId is 0
     * when the extra is absent, because getLongExtra falls back to its default.
     */
    public String mobile;
    public String message;
    public Long userId;

    /**
     * Created by initCountDownTimer at the start of initData, so it is null only before initData
     * runs; onDestroy and the resend branch both check for that.
     */
    public CountDownTimer countDownTimer;

    public static CountDownTimer getCountDownTimer(VerifyCodeActivity activity) {
        return activity.countDownTimer;
    }

    /**
     * Assigns the field and returns the same value, so a caller can use the call as an expression.
     */
    public static Long setUserId(VerifyCodeActivity activity, Long userId) {
        activity.userId = userId;
        return userId;
    }

    public static String setMessage(VerifyCodeActivity activity, String message) {
        activity.message = message;
        return message;
    }

    /**
     * Packs the three values under the same keys that initData reads back.
     */
    public static void start(Activity activity, String mobile, String msg, Long userId) {
        Intent intent = new Intent(activity, VerifyCodeActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("message", msg);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
    }

    public static void goToSetPassword(VerifyCodeActivity activity, String phone, String code) {
        activity.goToSetPassword(phone, code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*设置状态栏颜色*/
        StatusBarUtils.setColor(this, Color.parseColor("#FFF5F5F9"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further timer callbacks once the activity is gone, since the timer
        // was built holding a reference to this activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void handleUpdateData(final UrlListHolder messageEvent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_code;
    }

    @Override
    public void initData() {
        // The timer must exist before countDownTimer.start() below, so the page opens already
        // counting down, with the send link hidden and the seconds view shown.
        initCountDownTimer();
        mobile = getIntent().getStringExtra("mobile");
        userId = getIntent().getLongExtra("user_id", 0L);
        mobile = getIntent().getStringExtra("mobile");
        message = getIntent().getStringExtra("message");
        userId = getIntent().getLongExtra("user_id", 0L);
        tvPrompt.setText(message);
        countDownTimer.start();
        tvSend.setVisibility(View.GONE);
        tvSecond.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        vcvCode.setOnInputListener(new VerifyCodeListener(this));
    }

    @Override
    public void initViews() {
        // Draws the tips title in synthetic bold through its Paint rather than with a bold
        // typeface.
        tipsTitle.getPaint().setFakeBoldText(true);
    }

    @OnClick({R.id.llBack, R.id.btnNext, R.id.tvSend})
    public void onViewClicked(View view) {
        // Drops taps that AppConfig.isFastClick reports as too close to the previous one, so a
        // double tap cannot send two requests.
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llBack:
                this.finish();
                break;
            case R.id.btnNext:
                // Only a code whose length matches the verification_code_length resource is sent;
                // otherwise an error text is shown and no request is made.
                if (this.isCodeValid(true)) {
                    String verificationCode = vcvCode.getVerificationCode();
                    this.verifySmsCode(mobile, verificationCode);
                }
                break;
            case R.id.tvSend:
                // The running countdown is cancelled before a new code is requested.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    this.requestCode(mobile);
                }
                break;
        }
    }

    public final void requestCode(String mobile) {
        // A number rejected by DateUtils.isPhoneNumber shows an error toast and sends nothing.
        if (!DateUtils.isPhoneNumber(mobile)) {
            ToastHelper.showError(activity, "手机号码错误");
            return;
        }
        RequestTeacherAccount requestModel = new RequestTeacherAccount();
        requestModel.setAccount(mobile);
        // The new code is requested through the forgetPassword endpoint with the number as the
        // account, and VerifyCodeRequestCallback handles the outcome.
        ApiClient.getInstance().forgetPassword(requestModel, new VerifyCodeRequestCallback(this, activity, false));
    }

    /**
     * 验证验证码是否正确
     */
    public final void verifySmsCode(final String mobile, final String code) {
        RequestVerifySmsCode requestModel = new RequestVerifySmsCode();
        requestModel.setMobile(mobile);
        requestModel.setCode(code);
        // The callback also receives the mobile number and code, so the result handler holds the
        // exact values that were checked.
        ApiClient.getInstance().verifyMobileAndCode(requestModel, new VerifyCodeResultCallback(this, activity, false, mobile, code));
    }

    public final boolean isCodeValid(boolean hasMessage) {
        String verificationCode = vcvCode.getVerificationCode();
        // Compares lengths only; the digits themselves are checked by the server. With a length
        // resource of 6, a 4-character entry returns false, and the error text is set only when
        // hasMessage is true.
        if (verificationCode.length() != getResources().getInteger(R.integer.verification_code_length)) {
            if (hasMessage) {
                tvErrorMessage.setText(R.string.verify_code_error_empty_code);
            }
            return false;
        }
        return true;
    }

    public final void goToSetPassword(String phone, String code) {
        // Opens the password screen with the stored userId and message plus the entered code, then
        // broadcasts the two page names over the default EventBus.
        SetPasswordActivity.start(activity, false, this.userId, this.message, code,"");
        // 发送包含这两个页面类名的事件
        List<String> classNames = Arrays.asList(ForgetPasswordActivity.class.getSimpleName(), VerifyCodeActivity.class.getSimpleName());
        EventBus.getDefault().post(new StringListHolder(classNames));
    }

    public final void initCountDownTimer() {
        // A total of 60000 ms with a 1000 ms interval gives one tick per second for one minute.
        countDownTimer = new VerifyCodeCountdownTimer(this, 60000, 1000);
    }
}
