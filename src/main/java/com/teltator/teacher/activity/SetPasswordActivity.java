/*
 * Final step shared by registration and password reset: the user enters a password twice, the
 * input is checked, and either a register or a reset request is sent depending on the "register"
 * flag. start packs the flow's values into the intent and initData reads them back under the same
 * keys. Server callbacks return through handleLoginSuccess or handlePasswordRefreshed. A
 * successful registration stores the token and user, then opens the main screen. A successful
 * reset opens the login screen. Both post an event naming the screens of that flow.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.UserLoginDTO;
import com.teltator.teacher.basemodule.request.RequestRefreshPassword;
import com.teltator.teacher.basemodule.request.RequestTeacherUserRegister;
import com.teltator.teacher.home.MainActivity;

import app.core.AppConfig;
import app.event.RuntimeTypeMarker;
import app.event.StringListHolder;
import app.event.UrlListHolder;
import app.callback.SetPasswordCallback;
import app.callback.SetPasswordResultCallback;
import app.callback.SetPasswordTextWatcher;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.PreferenceUtil;
import app.util.DateUtils;

import java.util.Arrays;

/**
 * 设置密码
 *
 */
@RuntimeTypeMarker
public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.etPassword)
    public EditText etPassword;

    @BindView(R.id.etPasswordConfirm)
    public EditText etPasswordConfirm;

    @BindView(R.id.btnNext)
    public Button btnNext;

    @BindView(R.id.tvErrorMessage)
    public TextView tvErrorMessage;

    @BindView(R.id.tipsTitle)
    public TextView tipsTitle;

    @BindView(R.id.tipsMsg)
    public TextView tipsMsg;

    //用户id
    public Long userId;

    //手机号码
    public String mobile;

    //验证码
    public String verifyCode;

    //姓名
    public String name;

    //注册\忘记密码标识
    public boolean isRegister;

    /**
     * userId is stored as a Long object; initData reads it with getLongExtra, which yields 0 when
     * it was null, as in a registration started without an id.
     */
    public static void start(Activity activity, boolean isRegister, Long userId, String mobile, String verifyCode, String name){
        Intent intent = new Intent(activity, SetPasswordActivity.class);
        intent.putExtra("register", isRegister);
        intent.putExtra("user_id", userId);
        intent.putExtra("mobile", mobile);
        intent.putExtra("verify_code", verifyCode);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    // 供监听器与回调类调用本页面方法
    public static void handleLoginSuccess(SetPasswordActivity activity, UserLoginDTO userLoginDTO) {
        activity.onLoginSuccess(userLoginDTO);
    }

    public static void handlePasswordRefreshed(SetPasswordActivity activity, String msg) {
        activity.onPasswordRefreshed(msg);
    }

    public static boolean checkInput(SetPasswordActivity activity, boolean isShowError) {
        return activity.validateInput(isShowError);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initData() {
        // A missing "register" extra defaults to true, so the register path is taken.
        isRegister = getIntent().getBooleanExtra("register", true);
        userId = getIntent().getLongExtra("user_id", 0);
        mobile = getIntent().getStringExtra("mobile");
        verifyCode = getIntent().getStringExtra("verify_code");
        name = getIntent().getStringExtra("name");
    }

    @Override
    public void initListener() {
        // One watcher instance serves both fields, so an edit in either box triggers the same
        // handling.
        etPassword.addTextChangedListener(passwordWatcher);
        etPasswordConfirm.addTextChangedListener(passwordWatcher);
    }

    @Override
    public void initViews() {
        tipsTitle.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, Color.parseColor("#FFF5F5F9"));
    }

    @OnClick({R.id.llBack, R.id.btnNext})
    public void onViewClicked(View v) {

        // 快速点击，避免出现重复点击问题
        if (AppConfig.isFastClick()) {
            return;
        }

        switch (v.getId()){
            case R.id.llBack:
                finish();
                break;
            case R.id.btnNext:
                // validateInput(true) stops at the first failing check, focuses that field and
                // shows its message.
                if (validateInput(true)){
                    String password = etPassword.getText().toString();
                    if (isRegister){
                        //注册
                        requestRegister(mobile, verifyCode, name, password);
                    }else {
                        //忘记密码
                        requestRefreshPassword(userId, verifyCode, password);
                    }
                }
                break;
        }
    }

    /**
     * 设置密码输入监听
     */
    public TextWatcher passwordWatcher = new SetPasswordTextWatcher(this);

    /**
     * 验证有效性
     * @param isShowError
     *            是否显示错误信息，true--显示；false--不显示
     */
    public final boolean validateInput(boolean isShowError){

        // Checks run in a fixed order: password empty, password format, confirmation empty,
        // confirmation format, then equality. Only the first failure is reported.
        String password = etPassword.getText().toString();
        String passwordConfirm = etPasswordConfirm.getText().toString();
        
        if (TextUtils.isEmpty(password)){
            if (isShowError){
                etPassword.requestFocus();
                tvErrorMessage.setText(R.string.set_password_empty_password);
            }
            return false;
        }
        if (!DateUtils.isValidPassword(password)){
            if (isShowError){
                etPassword.requestFocus();
                tvErrorMessage.setText(R.string.set_password_empty_password_format);
            }
            return false;
        }
        if (TextUtils.isEmpty(passwordConfirm)){
            if (isShowError){
                etPasswordConfirm.requestFocus();
                tvErrorMessage.setText(R.string.set_password_empty_password_confirm);
            }
            return false;
        }
        if (!DateUtils.isValidPassword(passwordConfirm)){
            if (isShowError){
                etPasswordConfirm.requestFocus();
                tvErrorMessage.setText(R.string.set_password_empty_password_confirm_format);
            }
            return false;
        }
        // Equality is only checked when errors are shown. With isShowError false, two different
        // passwords that each pass isValidPassword still return true.
        if (isShowError){
            if (!password.equals(passwordConfirm)){
                etPassword.requestFocus();
                tvErrorMessage.setText(R.string.set_password_empty_password_not_equal);
                return false;
            }
        }
        return true;
    }

    /**
     * 账户注册
     * @param mobile    电话号码
     * @param code      验证码
     * @param name      名字
     * @param password  密码
     */
    public final void requestRegister(String mobile, String code, String name, String password){
        RequestTeacherUserRegister request = new RequestTeacherUserRegister();
        request.setMobile(mobile);
        request.setCode(code);
        request.setName(name);
        request.setPassword(password);
        // The device id from AppConfig is sent with the registration as the machine code.
        request.setMachineCode(AppConfig.getDeviceId(activity));
        ApiClient.getInstance().registerUser(request, new SetPasswordResultCallback(this, activity, false));
    }

    /**
     * 注册结果处理
     * @param userLoginDTO 用户登录返回对象
     */
    public final void onLoginSuccess(UserLoginDTO userLoginDTO){
        // A null DTO shows an error text instead of logging in; no state is changed.
        if (null != userLoginDTO){
            AppConfig.tokenInfo = userLoginDTO.getToken();
            AppConfig.currentUser = userLoginDTO.getUserInfo();
            // The token and user are kept both in AppConfig's static fields and in preferences
            // under "token" and "current_user".
            PreferenceUtil.putObject(activity, "token", AppConfig.tokenInfo);
            PreferenceUtil.putObject(activity, "current_user", AppConfig.currentUser);

            //进入主界面
            MainActivity.startActivity2(activity, false);
            // Posted after MainActivity is started; the event lists the simple class names of the
            // login, register and set-password screens.
            org.greenrobot.eventbus.EventBus.getDefault().post(new StringListHolder(Arrays.asList(new String[]{LoginActivity.class.getSimpleName(), RegisterActivity.class.getSimpleName(), SetPasswordActivity.class.getSimpleName()})));

        }else {
            tvErrorMessage.setText(R.string.toast_data_null);
        }
    }

    /**
     * 忘记密码
     * @param userId        用户id
     * @param verifyCode    验证码
     * @param password      密码
     */
    public final void requestRefreshPassword(Long userId, String verifyCode, String password){

        RequestRefreshPassword request = new RequestRefreshPassword();
        request.setUserId(userId);
        request.setCode(verifyCode);
        request.setPassword(password);
        ApiClient.getInstance().refreshPassword(request, new SetPasswordCallback(this, activity, false));
    }

    /**
     * 忘记密码 -->密码设置成功
     */
    public final void onPasswordRefreshed(String msg){
        //跳转到登录界面
        LoginActivity.start(activity, msg);
        // Posted after starting the login screen; the event lists the forget-password and
        // set-password screens by simple class name.
        org.greenrobot.eventbus.EventBus.getDefault().post(new StringListHolder(Arrays.asList(new String[]{ForgetPasswordActivity.class.getSimpleName(), SetPasswordActivity.class.getSimpleName()})));
    }

    @Override
    public void handleUpdateData(UrlListHolder event) {

    }
}
