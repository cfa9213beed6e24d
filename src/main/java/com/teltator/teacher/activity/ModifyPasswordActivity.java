/*
 * Screen for changing the password. Three fields hold the old, new and confirmation values.
 * checkInput checks them in that order: silently for ModifyPasswordWatcher, or with focus and
 * error toasts when btnNext is tapped. A passing form sends the old and new values to
 * ApiClient.resetPassword with a ModifyPasswordCallback. onPasswordChanged shows a success toast,
 * closes the screen and reloads the teacher through AppConfig.loadTeacher.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.request.RequestUserResetPassword;

import app.core.AppConfig;
import app.callback.ModifyPasswordCallback;
import app.callback.ModifyPasswordWatcher;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.DateUtils;
import app.util.ToastHelper;

@RuntimeTypeMarker
public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.etOldPassword)
    public EditText etOldPassword;

    @BindView(R.id.etPassword)
    public EditText etPassword;

    @BindView(R.id.etPasswordConfirm)
    public EditText etPasswordConfirm;

    @BindView(R.id.btnNext)
    public Button btnNext;

    /**
     * A single instance is attached to all three fields in initListener, so an edit in any of them
     * reaches the same watcher.
     */
    public TextWatcher passwordWatcher = new ModifyPasswordWatcher(this);

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ModifyPasswordActivity.class);
        activity.startActivity(intent);
    }

    // Static accessors that ModifyPasswordWatcher and ModifyPasswordCallback call with this activity.
    public static boolean checkInput(ModifyPasswordActivity a, boolean showHint) { return a.checkInput(showHint); }
    public static void onPasswordChanged(ModifyPasswordActivity a, String successMessage) { a.onPasswordChanged(successMessage); }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        etOldPassword.addTextChangedListener(passwordWatcher);
        etPassword.addTextChangedListener(passwordWatcher);
        etPasswordConfirm.addTextChangedListener(passwordWatcher);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFF5F5F9"));
    }

    @OnClick({R.id.llBack, R.id.btnNext})
    public void onViewClicked(View view) {
        // When AppConfig.isFastClick() reports true, the tap is dropped before the view id is
        // checked.
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.btnNext:
                if (checkInput(true)) {
                    // Only the old and new values are sent; the confirmation has already been
                    // compared with the new value inside checkInput(true).
                    submitPassword(etOldPassword.getText().toString(), etPassword.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    public final void submitPassword(String oldPassword, String newPassword) {
        RequestUserResetPassword request = new RequestUserResetPassword();
        request.setOldPassword(oldPassword);
        request.setNewPassword(newPassword);
        ApiClient.getInstance().resetPassword(request, new ModifyPasswordCallback(this, activity, false));
    }

    public final void onPasswordChanged(String successMessage) {
        ToastHelper.showSuccess(activity, successMessage);
        finish();
        // Runs after finish() with an empty completion callback, so nothing on this screen waits
        // for the reload.
        AppConfig.loadTeacher(this, false, () -> {});
    }

    /**
     * Checks stop at the first failure: old, then new, then confirmation. Each is tested first for
     * emptiness and then with DateUtils.isValidPassword. With showHint true, an empty field only
     * takes focus and shows no toast, while a bad format also shows an error toast. With showHint
     * false, nothing is shown.
     */
    public final boolean checkInput(boolean showHint) {
        String currentPassword = etOldPassword.getText().toString();
        String psdReaut = etPassword.getText().toString();
        String reaut_psdReaut = etPasswordConfirm.getText().toString();

        if (TextUtils.isEmpty(currentPassword)) {
            if (showHint) {
                etOldPassword.requestFocus();
            }
            return false;
        }
        if (!DateUtils.isValidPassword(currentPassword)) {
            if (showHint) {
                etOldPassword.requestFocus();
                ToastHelper.showError(this, "旧密码格式不对，请重新输入");
            }
            return false;
        }

        if (TextUtils.isEmpty(psdReaut)) {
            if (showHint) {
                etPassword.requestFocus();
            }
            return false;
        }
        if (!DateUtils.isValidPassword(psdReaut)) {
            if (showHint) {
                etPassword.requestFocus();
                ToastHelper.showError(this, "新密码格式不对，请重新输入");
            }
            return false;
        }

        if (TextUtils.isEmpty(reaut_psdReaut)) {
            if (showHint) {
                etPasswordConfirm.requestFocus();
            }
            return false;
        }
        if (!DateUtils.isValidPassword(reaut_psdReaut)) {
            if (showHint) {
                etPasswordConfirm.requestFocus();
                ToastHelper.showError(this, "确认密码格式不对，请重新输入");
            }
            return false;
        }
        // The match test runs only when showHint is true. A silent call therefore returns true
        // once all three fields pass the format check, even if the new and confirmation values
        // differ. The same pair fails when btnNext is tapped.
        if (showHint && !psdReaut.equals(reaut_psdReaut)) {
            // Focus goes to the new-password field, not the confirmation field.
            etPassword.requestFocus();
            ToastHelper.showError(this, getString(R.string.set_password_empty_password_not_equal));
            return false;
        }
        return true;
    }

    /**
     * This screen takes no action on update events.
     */
    @Override
    public void handleUpdateData(UrlListHolder urlListHolder) {

    }

}
