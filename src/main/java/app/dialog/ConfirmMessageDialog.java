/*
 * Shows the same kind of two-button confirm dialog as ConfirmDialog, but without a title, and with
 * button labels always supplied by the caller. The constructor stores the message, the labels and
 * the listener. onCreate inflates the layout, fills the views, and applies cancelable and
 * hideCancel. Each button tap is debounced, dismisses the dialog, and then calls onCancel or
 * onConfirm if a listener is set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltator.teacher.R;

import app.core.AppConfig;
import app.util.AppHelper;

public class ConfirmMessageDialog
        extends Dialog
        implements View.OnClickListener {

	public String cancelText;
	public TextView cancelView;
	public Context context;
	public LinearLayout container;
	public CharSequence message;
	public TextView messageView;
	public String okText;
	public TextView okView;
	public ConfirmMessageDialogListener listener;
	public TextView separatorView;
	/**
	 * This class has no setter for it, so it must be written before onCreate runs to take effect.
	 */
	public boolean hideCancel;
	/**
	 * Read once in onCreate for both back-key and outside-touch cancelling.
	 */
	public boolean cancelable = true;


	public ConfirmMessageDialog(Context context, ConfirmMessageDialogListener listener, String message, String cancelText, String okText) {
		super(context, R.style.confirm_dialog);
		this.context = context;
		this.listener = listener;
		this.message = message;
		this.cancelText = cancelText;
		this.okText = okText;
	}

	public final void refreshButtons() {
		if (cancelView != null) {
			// 0 and 8 are the values of View.VISIBLE and View.GONE. The null check skips the
			// update until onCreate has found the views.
			int visibility = 0;
			if (hideCancel) {
				visibility = 8;
			}

			cancelView.setVisibility(visibility);
			separatorView.setVisibility(visibility);
		}
	}

	@Override
	public void onClick(View v) {
		if (AppConfig.isFastClick()) {
			return;
		}

		int viewId = v.getId();
		if (viewId == R.id.tvCancel) {
			// Dismissing before the callback means the listener runs with this dialog already
			// closed.
			if (isShowing()) {
				dismiss();
			}
			if (listener != null)
				listener.onCancel();
		}
		else if (viewId == R.id.tvOK) {
			if (isShowing()) {
				dismiss();
			}
			if (listener != null)
				listener.onConfirm();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Uses its own layout; the view ids match ConfirmDialog's, apart from the missing title.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_msg, null);
		setContentView(view);
		messageView = view.findViewById(R.id.tvMessage);
		cancelView = view.findViewById(R.id.tvCancel);
		okView = view.findViewById(R.id.tvOK);
		separatorView = view.findViewById(R.id.tvSeparator);
		container = view.findViewById(R.id.llContainer);
		messageView.setText(message);
		cancelView.setText(cancelText);
		okView.setText(okText);
		cancelView.setOnClickListener(this);
		okView.setOnClickListener(this);
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.width = (int) AppHelper.getDimension(R.dimen.dialog_confirm_width);
		window.setAttributes(attributes);
		setCancelable(cancelable);
		setCanceledOnTouchOutside(cancelable);
		refreshButtons();
	}

	public interface ConfirmMessageDialogListener {
		void onCancel();

		void onConfirm();
	}
}
