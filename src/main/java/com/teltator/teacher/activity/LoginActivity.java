/*
 * Teacher sign-in screen. initData prefills the last stored mobile number and requests the
 * agreement settings. The Ok tap clears the error line, runs validateInput and sends the account,
 * password and device id through loginUser. handleLoginResult then stores the token and user in
 * AppConfig and in preferences, opens MainActivity and closes this screen, or shows an error when
 * the result is null.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.UserLoginDTO;
import com.teltator.teacher.basemodule.request.RequestTeacherUserLogin;
import com.teltator.teacher.home.MainActivity;

import app.core.AppConfig;
import app.callback.LoginAgreementCallback;
import app.callback.LoginCallback;
import app.callback.LoginTextWatcher;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.PreferenceUtil;
import app.util.SymbolInputFilter;
import app.util.ToastHelper;
import app.util.DateUtils;

@RuntimeTypeMarker
public class LoginActivity extends BaseActivity {

    /**
     * NEW_TASK together with CLEAR_TASK empties the current task, so login becomes the only screen
     * and back cannot return to earlier ones. initData shows message as a toast when it is
     * non-empty.
     */
    public static void start(Activity activity, String message) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("ToastMessage", message);
        activity.startActivity(intent);
    }

    @BindView(R.id.etMobile)
    public EditText etMobile;
    @BindView(R.id.etPassword)
    public EditText etPassword;
    @BindView(R.id.chkAgree)
    public CheckBox chkAgree;
    @BindView(R.id.tvErrorMessage)
    public TextView tvErrorMessage;
    @BindView(R.id.rlOk)
    public RelativeLayout rlOk;
    @BindView(R.id.ivPassword)
    public ImageView ivPassword;
    @BindView(R.id.tvSecret)
    public TextView tvSecret;
    public String toastMessage;

    /**
     * A single watcher instance is shared by the mobile and password fields; initListener adds it
     * to both.
     */
    public TextWatcher textWatcher = new LoginTextWatcher(this);

    /**
     * These stay empty until setProtocolUrl or setSecretUrl stores a value. While empty, the
     * matching link tap falls back to an AppConfig page URL.
     */
    public String protocolUrl = "";
    public String secretUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        // Turns off the transition animation only when the intent carries isAnim set to true.
        if (getIntent().getBooleanExtra("isAnim", false)) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void initData() {
        toastMessage = getIntent().getStringExtra("ToastMessage");
        if (!TextUtils.isEmpty(toastMessage)) {
            ToastHelper.showInfo(activity, toastMessage);
        }
        // Prefills the number that handleLoginResult saved after the last successful login.
        String mobile = PreferenceUtil.getObject(activity, "login_phone_number", String.class);
        etMobile.setText(mobile);
        fetchConfig();
    }

    /**
     * 获取教师端的参数配置
     */
    public final void fetchConfig() {
        // Requests the agreement list for the "teacher" side. Nothing is returned here;
        // LoginAgreementCallback receives the response.
        ApiClient.getInstance().listAgreements("teacher",
                new LoginAgreementCallback(this, this, true));
    }

    @Override
    public void initListener() {
        etMobile.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        // setFilters replaces any input filters the layout set on the mobile field.
        etMobile.setFilters(new InputFilter[]{new SymbolInputFilter()});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        StatusBarUtils.setStatusBarTint(this, Color.parseColor("#FF2D87FA"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handleUpdateData(UrlListHolder urlListHolder) {

    }

    public final void login() {
        // Both fields are sent as typed, without trimming, so spaces reach the server.
        String mobile = etMobile.getText().toString();
        String password = etPassword.getText().toString();
        RequestTeacherUserLogin userLogin = new RequestTeacherUserLogin();
        userLogin.setAccount(mobile);
        userLogin.setPassword(password);
        userLogin.setMachineCode(AppConfig.getDeviceId(activity));
        ApiClient.getInstance().loginUser(userLogin, new LoginCallback(this, activity, false));
    }

    @OnClick({R.id.ivPassword, R.id.rlOk, R.id.tvProtocol, R.id.tvRegister, R.id.tvForgetPassword, R.id.tvSecret})
    public void onViewClicked(View view) {
        // isFastClick drops a tap that comes too soon after a previous one, and this applies to
        // every button below.
        if (AppConfig.isFastClick()) return;

        switch (view.getId()) {
            case R.id.rlOk:
                // Clears the previous message first, so the line shows only the current validation
                // result or a later handleLoginResult error.
                tvErrorMessage.setText("");
                if (validateInput(true)) {
                    login();
                }
                break;
            case R.id.tvSecret:
                if (TextUtils.isEmpty(secretUrl)) {
                    WebBrowserActivity.startBrowser(activity, "《易学用户隐私协议》", AppConfig.privacyPageUrl);
                } else {
                    WebBrowserActivity.startBrowser(activity, "《易学用户隐私协议》", secretUrl);
                }
                break;
            case R.id.tvProtocol:
                if (TextUtils.isEmpty(protocolUrl)) {
                    WebBrowserActivity.startBrowser(activity, getString(R.string.login_protocol), AppConfig.protocolPageUrl);
                } else {
                    WebBrowserActivity.startBrowser(activity, getString(R.string.login_protocol), protocolUrl);
                }
                break;
            case R.id.tvRegister:
                RegisterActivity.start(activity);
                break;

            case R.id.ivPassword:
                // Toggles visibility. When the current input type is 144, the field switches to
                // masked text with the mask icon; otherwise it switches to the visible-password
                // variation with the unmask icon.
                if (etPassword.getInputType() == 144) {
                    ivPassword.setImageResource(R.mipmap.login_password_mask);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    ivPassword.setImageResource(R.mipmap.login_password_unmask);
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Puts the cursor back at the end of the text after the input type change.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.tvForgetPassword:
                ForgetPasswordActivity.start(activity);
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty mobile, empty password,
     * password format, then the agreement box. With prompt false it only returns the result and
     * leaves focus and the error line untouched. Example: a filled mobile with an empty password
     * focuses the password field, shows the empty-password message and returns false before the
     * format check runs.
     */
    public final boolean validateInput(boolean prompt) {
        String mobile = etMobile.getText().toString();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            if (prompt) {
                etMobile.requestFocus();
                tvErrorMessage.setText(R.string.login_error_empty_mobile);
            }
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            if (prompt) {
                etPassword.requestFocus();
                tvErrorMessage.setText(R.string.login_error_empty_password);
            }
            return false;
        }
        // The mobile number only needs to be non-empty here. The password must also pass
        // DateUtils' format check.
        if (!DateUtils.isValidPassword(password)) {
            if (prompt) {
                etPassword.requestFocus();
                etPassword.selectAll();
                tvErrorMessage.setText(R.string.login_error_format_password);
            }
            return false;
        }
        if (!chkAgree.isChecked()) {
            if (prompt) {
                tvErrorMessage.setText(R.string.login_error_protocol);
            }
            return false;
        }
        return true;
    }

    public final void handleLoginResult(UserLoginDTO dto) {
        if (dto != null) {
            AppConfig.tokenInfo = dto.getToken();
            AppConfig.currentUser = dto.getUserInfo();
            PreferenceUtil.putObject(activity, "token", AppConfig.tokenInfo);
            PreferenceUtil.putObject(activity, "current_user", AppConfig.currentUser);
            // 记录登录手机号，作为下次打开登录页时的默认手机号
            PreferenceUtil.putObject(activity, "login_phone_number", AppConfig.currentUser.getMobile());
            // Calling finish after starting MainActivity removes the login screen, so back does
            // not return to it.
            MainActivity.startActivity2(activity, false);
            finish();
        } else {
            // A null result keeps the user on this screen and puts the no-data message in the
            // error line.
            tvErrorMessage.setText(R.string.toast_data_null);
        }
    }

    /**
     * Static entry point that forwards a login result to handleLoginResult.
     */
    public static void handleLogin(LoginActivity loginActivity, UserLoginDTO dto) {
        loginActivity.handleLoginResult(dto);
    }

    /**
     * Static setters that store a URL on the given activity and return it. A non-empty value
     * overrides the AppConfig default for the matching link.
     */
    public static String setProtocolUrl(LoginActivity loginActivity, String protocolUrl) {
        loginActivity.protocolUrl = protocolUrl;
        return protocolUrl;
    }

    public static String setSecretUrl(LoginActivity loginActivity, String secretUrl) {
        loginActivity.secretUrl = secretUrl;
        return secretUrl;
    }
}
