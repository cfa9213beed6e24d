/*
 * First step of password recovery. The user enters a mobile number, which is checked locally and
 * then sent to the server; a found account moves on to code verification. btnNext runs
 * validateMobile with errors shown and, if it passes, checkAccount. The request callback is given
 * this activity, and onAccountChecked leads to goToVerifyCode. checkMobile exposes the same
 * validation to outside code, with error display optional.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.TeacherDTO;
import com.teltator.teacher.basemodule.request.RequestTeacherAccount;

import app.callback.ForgetPasswordCallback;
import app.callback.ForgetPasswordTextWatcher;
import app.core.AppConfig;
import app.event.UrlListHolder;
import app.event.RuntimeTypeMarker;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.DateUtils;

@RuntimeTypeMarker
public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.etMobile)
    public EditText etMobile;
    @BindView(R.id.tvErrorMessage)
    public TextView tvErrorMessage;
    @BindView(R.id.btnNext)
    public Button btnNext;
    @BindView(R.id.llBack)
    public LinearLayout llBack;
    @BindView(R.id.tipsTitle)
    public TextView tipsTitle;
    @BindView(R.id.tipsMsg)
    public TextView tipsMsg;

    /**
     * Created with this activity when the field is initialised, but only attached to etMobile in
     * initListener.
     */
    public TextWatcher textWatcher = new ForgetPasswordTextWatcher(this);

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ForgetPasswordActivity.class));
    }

    public static void onAccountChecked(ForgetPasswordActivity activity, String account, TeacherDTO teacherDTO) {
        activity.goToVerifyCode(account, teacherDTO);
    }

    public static boolean checkMobile(ForgetPasswordActivity activity, boolean shouldShowError) {
        return activity.validateMobile(shouldShowError);
    }

    @Override
    public void handleUpdateData(UrlListHolder event) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, Color.parseColor("#FFF5F5F9"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        TextPaint tp = tipsTitle.getPaint();
        // Fake bold draws the title heavier with the current typeface instead of switching to a
        // bold font.
        tp.setFakeBoldText(true);
    }

    public final void checkAccount(String account) {
        RequestTeacherAccount request = new RequestTeacherAccount();
        request.setAccount(account);
        // The callback receives this activity, and a found account is expected to arrive through
        // onAccountChecked.
        ApiClient.getInstance().forgetPassword(request, new ForgetPasswordCallback(this, activity, false));
    }

    public final void goToVerifyCode(String account, TeacherDTO teacherDTO) {
        // Passes the teacher's mobile number from the server, not the typed account, followed by
        // the account and the teacher id.
        VerifyCodeActivity.start(activity, teacherDTO.getMobile(), account, teacherDTO.getId());
    }

    @Override
    public void initListener() {
        etMobile.addTextChangedListener(textWatcher);
    }

    /**
     * Returns true only when the field is non-empty and DateUtils.isPhoneNumber accepts it. With
     * shouldShowError false it only checks and leaves focus and the error text alone.
     */
    public final boolean validateMobile(boolean shouldShowError) {
        String value = etMobile.getText().toString();
        if (TextUtils.isEmpty(value)) {
            if (shouldShowError) {
                etMobile.requestFocus();
                tvErrorMessage.setText(R.string.forget_password_error_empty_mobile);
                tvErrorMessage.setVisibility(View.VISIBLE);
            }
            return false;
        }

        // Unlike the empty case, a malformed number is also selected, so the next keystroke
        // replaces it.
        if (!DateUtils.isPhoneNumber(value)) {
            if (shouldShowError) {
                etMobile.requestFocus();
                etMobile.selectAll();
                tvErrorMessage.setText(R.string.forget_password_error_format_mobile);
                tvErrorMessage.setVisibility(View.VISIBLE);
            }
            return false;
        }
        return true;
    }

    @OnClick({R.id.btnNext, R.id.llBack})
    public void onViewClicked(View view) {
        // Taps that AppConfig.isFastClick reports as too quick are ignored.
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnNext:
                if (validateMobile(true)) {
                    // Reads the field again instead of reusing a validated value; both come from
                    // the same text.
                    String account = etMobile.getText().toString();
                    checkAccount(account);
                }
                break;
            case R.id.llBack:
                finish();
                break;
        }
    }
}
