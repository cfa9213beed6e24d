/*
 * Runs the first registration step, which collects a mobile number, an SMS code and a name. Every
 * text change revalidates silently to enable or disable the next button. Tapping send checks the
 * number and requests a code, and tapping next validates with messages, applies the name rules,
 * then asks the server to verify the code. startCountDown runs a 60 second timer and swaps the
 * send label for the seconds label. goToSetPassword opens the password screen, and the static
 * onSmsCodeSent and onSmsCodeVerified let other objects trigger these two steps. The timer is
 * created in initData and cancelled in onDestroy.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.request.RequestVerifySmsCode;
import com.teltator.teacher.view.ClearEditTextView;

import app.core.AppConfig;
import app.callback.RegisterCountDownTimer;
import app.callback.RegisterLoginCallback;
import app.callback.RegisterVerifyCallback;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.DateUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RuntimeTypeMarker
public class RegisterActivity extends BaseActivity {

	@BindView(R.id.etMobile)
	public ClearEditTextView etMobile;

	@BindView(R.id.etVerifyCode)
	public ClearEditTextView etVerifyCode;
	@BindView(R.id.etName)
	public ClearEditTextView etName;
	@BindView(R.id.tvSend)
	public TextView tvSend;
	@BindView(R.id.tvSecond)
	public TextView tvSecond;
	@BindView(R.id.tvErrorMessage)
	public TextView tvErrorMessage;
	@BindView(R.id.btnNext)
	public Button btnNext;
	/**
	 * Created in initData, started by startCountDown and cancelled in onDestroy, so it stops after
	 * the screen is gone.
	 */
	public CountDownTimer countDownTimer;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_register;
	}

	@Override
	public void initData() {
		createCountDownTimer();
	}

	@Override
	public void initListener() {
		// All three fields share one handler, so the button reflects the whole form after any
		// edit.
		etMobile.setmOnOverRideTextChangeListener(s -> {
			updateNextButton();
		});
		
		etVerifyCode.setmOnOverRideTextChangeListener(s -> {
			updateNextButton();
		});
		
		etName.setmOnOverRideTextChangeListener(s -> {
			updateNextButton();
		});
		
	}

	@Override
	public void initViews() {
		// Rejects any input that is not made of letters or Chinese characters
		InputFilter filter = (source, start, end, dest, dstart, dend) -> {
			// Returning null keeps the typed text, while returning "" discards the whole inserted
			// chunk; pasting "ab1" drops all three characters.
			Pattern pattern = Pattern.compile("[a-zA-Z\u4e00-\u9fa5]+");
			Matcher matcher = pattern.matcher(source.toString());
			return matcher.matches() ? null : "";
		};
		
		// The character filter runs first, then input beyond 30 characters is cut.
		etName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(30)});
		// Disables long press, which removes the text selection menu for this field.
		etName.setLongClickable(false);
		
	}

	public final void updateNextButton() {
		// Clears any earlier error on each edit. validateForm(false) checks the form without
		// moving focus or setting messages.
		tvErrorMessage.setText("");
		if (validateForm(false)) btnNext.setEnabled(true);
		else btnNext.setEnabled(false);
	}

	public final void createCountDownTimer() {
		// 60000 ms in 1000 ms steps gives 60 ticks.
		countDownTimer = new RegisterCountDownTimer(this, 60000L, 1000L);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFF5F5F9"));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	@OnClick({R.id.llBack, R.id.tvSend, R.id.btnNext})
	public void onViewClicked(View view) {
		if (AppConfig.isFastClick()) {
			return;
		}
		switch (view.getId()) {
			case R.id.llBack:
				finish();
				break;
			case R.id.tvSend:
				// Only the number is validated, with messages shown, before a code is requested.
				if (validateMobile(true)) {
					sendSmsCode(etMobile.getText().toString());
				}
				break;
			case R.id.btnNext:
				if (validateForm(true)) {
					String mobile = etMobile.getText().toString();
					String verifyCode = etVerifyCode.getText().toString();
					String name = etName.getText().toString();
					// isNameValid applies only on submit; validateForm only checks that the name
					// is non-empty.
					if (!isNameValid()) {
						etName.requestFocus();
						tvErrorMessage.setText("姓名格式错误：2-20位中英文(全英文至少4位)，不支持符号");
					} else {
						verifySmsCode(mobile, verifyCode, name);
					}
				}
				break;
		}
	}

	// A name made only of Latin letters needs at least 4 characters, any other at least 2
	public final boolean isNameValid() {
		// The name is trimmed first. "Anna" passes with 4 Latin letters, "Ann" fails, and a
		// two-character Chinese name passes.
		String name = etName.getText().toString().trim();
		if (name.matches("[a-zA-Z]+")) {
			return name.length() >= 4;
		} else {
			return name.length() >= 2;
		}
	}
	
	public final void sendSmsCode(String mobile) {
		ApiClient.getInstance().getRegisterSmsCode(mobile, new RegisterVerifyCallback(this, activity, false));
	}
	
	public final void verifySmsCode(String mobile, String code, String name) {
		RequestVerifySmsCode param = new RequestVerifySmsCode();
		param.setMobile(mobile);
		param.setCode(code);
		ApiClient.getInstance().verifySmsCode(param, new RegisterLoginCallback(this, activity, false, mobile, code, name));
	}
	
	/**
	 * The msg flag decides whether a failure moves focus and shows text. Checks stop at the first
	 * failure, in the order mobile, code, name.
	 */
	public final boolean validateForm(boolean msg) {
		
		if (!validateMobile(msg))
			return false;
		
		String verifyCode = etVerifyCode.getText().toString();
		String name = etName.getText().toString();
		
		if (TextUtils.isEmpty(verifyCode)) {
			if (msg) {
				etVerifyCode.requestFocus();
				tvErrorMessage.setText(R.string.register_error_empty_verify_code);
			}
			return false;
		} else if (verifyCode.length() != getResources().getInteger(R.integer.verification_code_length)) {
			if (msg) {
				etVerifyCode.requestFocus();
				etVerifyCode.selectAll();
				tvErrorMessage.setText(R.string.register_error_format_verify_code);
			}
			return false;
		} else if (TextUtils.isEmpty(name)) {
			if (msg) {
				etName.requestFocus();
				tvErrorMessage.setText(R.string.register_error_empty_name);
			}
			return false;
		}

		
		return true;
	}
	
	public final boolean validateMobile(boolean msg) {
		String mobile = etMobile.getText().toString();
		if (TextUtils.isEmpty(mobile)) {
			if (msg) {
				etMobile.requestFocus();
				tvErrorMessage.setText(R.string.register_error_empty_mobile);
			}
			return false;
		} else if (!DateUtils.isPhoneNumber(mobile)) {
			if (msg) {
				etMobile.requestFocus();
				etMobile.selectAll();
				tvErrorMessage.setText(R.string.register_error_format_mobile);
			}
			return false;
		}
		return true;
	}
	
	public final void startCountDown(String mobile) {
		// Starts the timer, then hides the send label and shows the seconds label in its place.
		countDownTimer.start();
		tvSend.setVisibility(View.GONE);
		tvSecond.setVisibility(View.VISIBLE);
		
	}
	
	public final void goToSetPassword(String mobile, String code, String name) {
		// Opens the password screen with the first flag true and id 0, passing on the mobile, code
		// and name.
		SetPasswordActivity.start(activity, true, 0L, mobile, code, name);
	}

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, RegisterActivity.class));
	}
	
	/**
	 * Static accessors let other objects read an instance's timer and trigger its countdown or
	 * password step.
	 */
	public static CountDownTimer getCountDownTimer(RegisterActivity activity) {
		return activity.countDownTimer;
	}
	
	public static void onSmsCodeSent(RegisterActivity activity, String mobile) {
		activity.startCountDown(mobile);
	}
	
	public static void onSmsCodeVerified(RegisterActivity activity, String mobile, String code, String name) {
		activity.goToSetPassword(mobile, code, name);
	}
	
	@Override
	public void handleUpdateData(UrlListHolder eventData) {

	}
}
