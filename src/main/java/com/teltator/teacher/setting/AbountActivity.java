/*
 * An about screen that shows a version label and opens agreement pages or a call dialog from its
 * rows. On start it requests the teacher agreement list through ApiClient with an
 * AgreementCallback, and the static setters store URLs into this activity's fields. When a row is
 * clicked, the stored URL is used if it is non-empty, and otherwise a default from AppConfig. The
 * rows therefore still open a page before the request has filled in any URL.
 */
package com.teltator.teacher.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.activity.WebBrowserActivity;

import app.core.AppConfig;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.setting.AgreementCallback;
import app.setting.CallPhoneListener;
import app.ui.StatusBarUtils;
import app.util.permission.dialog.AgreementConstants;
import app.util.permission.dialog.CallPhoneDialog;

public class AbountActivity extends BaseActivity {

    @BindView(R.id.tvAbountInfo)
    public TextView tvAbountInfo;

    @BindView(R.id.tvMobile)
    public TextView tvMobile;

    /**
     * Both start empty. TextUtils.isEmpty on them decides between these URLs and the AppConfig
     * default pages.
     */
    public String useAgreeUrl = "";
    public String privateAgreeUrl = "";

    /**
     * Writes the use-agreement URL onto the given activity and returns the same string.
     */
    public static String setUseAgreeUrl(AbountActivity aboutActivity, String url) {
        aboutActivity.useAgreeUrl = url;
        return url;
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, AbountActivity.class);
        context.startActivity(intent);
    }

    public static String setPrivateAgreeUrl(AbountActivity aboutActivity, String url) {
        aboutActivity.privateAgreeUrl = url;
        return url;
    }

    /**
     * @description 更新数据
     */
    @Override
    public void handleUpdateData(final UrlListHolder data) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        loadConfig();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initViews() {
        String versionName = AppConfig.getVersionName(this);
        // Prefixes the version name from AppConfig with a fixed label.
        tvAbountInfo.setText("示例教师" + versionName);

    }

    @OnClick({R.id.llBack, R.id.llOptionMobile, R.id.llOptionPrivateAgree, R.id.llOptionUseAgree})
    public void onViewClicked(View view) {
        // Drops the click when AppConfig reports a rapid repeat, so one tap can't open two screens
        // or dialogs.
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llOptionPrivateAgree:
                if (TextUtils.isEmpty(privateAgreeUrl))
                    WebBrowserActivity.startBrowser(activity, "《示例用户隐私协议》", AppConfig.privacyPageUrl);
                else
                    WebBrowserActivity.startBrowser(activity, "《示例用户隐私协议》", privateAgreeUrl);
                break;
            case R.id.llBack:
                finish();
                break;
            case R.id.llOptionMobile:
                showMobileDialog();

                break;
            case R.id.llOptionUseAgree:
                if (TextUtils.isEmpty(useAgreeUrl))
                    WebBrowserActivity.startBrowser(activity, getString(R.string.login_protocol), AppConfig.protocolPageUrl);
                else
                    WebBrowserActivity.startBrowser(activity, getString(R.string.login_protocol), useAgreeUrl);
                break;


        }
    }

    public final void showMobileDialog() {
        // Opens the call dialog with a CallPhoneListener bound to this activity and the CALL_PHONE
        // constant.
        CallPhoneDialog.show(this, new CallPhoneListener(this), AgreementConstants.CALL_PHONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and sets the status bar to a fixed ARGB color parsed from hex.
        StatusBarUtils.setColor(this, Color.parseColor("#FFF5F5F9"));
    }

    public final void loadConfig() {
        // Requests agreements for the teacher role. The callback receives this activity in two
        // arguments, plus a true flag.
        ApiClient.getInstance().listAgreements("teacher", new AgreementCallback(this, this, true));
    }
}
