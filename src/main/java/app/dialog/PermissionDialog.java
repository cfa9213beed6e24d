/*
 * Shows a dialog that the back key cannot cancel, with exit and next buttons, and a title in which
 * two fixed character ranges become tappable links. Button taps dismiss the dialog and then call
 * onExit or onNext. Link taps go through UserAgreementSpan and PrivacyPolicySpan, which fetch the
 * listener through getListener and call onAgreementClick or onPrivacyClick. A touch released
 * outside the window also reports onExit but leaves the dialog open.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.TextView;

import com.teltator.teacher.R;

import app.core.AppConfig;

public class PermissionDialog
        extends Dialog
        implements View.OnClickListener,
        View.OnKeyListener {

	public Context context;
	public TextView exitView;
	public Button nextButton;
	public TextView titleView;
	public PermissionDialogListener listener;

	public PermissionDialog(Context context, PermissionDialogListener listener) {
		super(context, R.style.permissionDialog);
		this.context = context;
		this.listener = listener;
		// Turns off back-key and outside-touch cancelling, so the dialog closes through its
		// buttons.
		setCancelable(false);
	}

	/**
	 * A static accessor that the two span classes use to reach the listener; it returns null when
	 * no listener was given.
	 */
	public static PermissionDialogListener getListener(PermissionDialog dialog) {
		return dialog.listener;
	}

	/**
	 * Event coordinates are relative to the window, so a point counts as outside when it lies more
	 * than the touch slop beyond an edge of the decor view. For example, with a slop of 16 and a
	 * decor view 600 pixels wide, x = 610 is inside and x = 620 is outside.
	 */
	public final boolean isTouchOutside(Context context, MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		int touchSlop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
		View decorView = getWindow().getDecorView();
		return x < -touchSlop || y < -touchSlop || x > decorView.getWidth() + touchSlop || y > decorView.getHeight() + touchSlop;
	}

	@Override
	public void onClick(View view) {
		if (!AppConfig.isFastClick()) {
			int id = view.getId();
			// Exit is checked first. Any id other than exit or next does nothing.
			if (id != R.id.btnExit) {
				if (id == R.id.btnNext) {
					if (isShowing()) {
						dismiss();
					}

					if (listener != null) {
						listener.onNext();
					}
				}

			} else {
				if (isShowing()) {
					dismiss();
				}

				if (listener != null) {
					listener.onExit();
				}

			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_app_permission, null);
		setContentView(view);
		exitView = (TextView) view.findViewById(R.id.btnExit);
		nextButton = (Button) view.findViewById(R.id.btnNext);
		titleView = (TextView) view.findViewById(R.id.tvTitle);
		UserAgreementSpan agreementSpan = new UserAgreementSpan(this);
		PrivacyPolicySpan privacySpan = new PrivacyPolicySpan(this);
		// The spans go onto the text the layout already set, so the offsets below land on the
		// intended words only while that string keeps its current wording and length.
		SpannableString spannable = new SpannableString(titleView.getText().toString());
		ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(Color.parseColor("#FF2D87FA"));
		// Characters 54 to 64 become the agreement link and characters 66 to 76 the privacy link,
		// since end offsets are exclusive; each range also gets its own color span. setSpan throws
		// if the text is shorter than 77 characters.
		spannable.setSpan(agreementSpan, 54, 65, 18);
		spannable.setSpan(agreementColorSpan, 54, 65, 33);
		ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#FF2D87FA"));
		spannable.setSpan(privacySpan, 66, 77, 18);
		spannable.setSpan(privacyColorSpan, 66, 77, 33);
		titleView.setText(spannable);
		// LinkMovementMethod is what makes the ClickableSpans respond to taps.
		titleView.setMovementMethod(LinkMovementMethod.getInstance());
		// A highlight color of 0 is fully transparent, so a tapped link shows no background.
		titleView.setHighlightColor(0);
		exitView.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		// Returns true only for the search key, so that key is treated as handled while other keys
		// pass on.
		return keyCode == KeyEvent.KEYCODE_SEARCH;
	}

	/**
	 * Reports exit without dismissing, once per outside gesture when it ends.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && isTouchOutside(getContext(), event) && listener != null) {
			listener.onExit();
		}

		// Because the dialog is not cancelable, the base handler does not close the window on this
		// outside touch.
		return super.onTouchEvent(event);
	}

	public interface PermissionDialogListener {
		void onAgreementClick();

		void onExit();

		void onNext();

		void onPrivacyClick();
	}
}
