/*
 * Shows a modal confirm dialog with a title, a message and two buttons, and reports which button
 * was tapped to a ConfirmDialogListener. The constructors only store the texts and the listener.
 * The views are inflated and filled in onCreate. Setters called before the dialog is first shown
 * update fields that onCreate applies later; after that, they also update the live views. Each
 * button tap is debounced, dismisses the dialog, and then calls the matching listener method.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltator.teacher.R;

import app.core.AppConfig;
import app.util.AppHelper;

public class ConfirmDialog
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

	public ConfirmDialogListener listener;
	public TextView separatorView;
	public TextView titleView;
	/**
	 * When true, the cancel button and its separator are both set to GONE, leaving only the OK
	 * button.
	 */
	public boolean hideCancel;
	/**
	 * Read in onCreate and applied both to back-key cancelling and to outside-touch cancelling.
	 */
	public boolean cancelable = true;

	public String title;

	public ConfirmDialog(Context context, ConfirmDialogListener listener, String title, String message, boolean cancelable) {

		// Delegates first so the default button labels are loaded, then overrides cancelable
		// before onCreate reads it.
		this(context, listener, title, message);
		this.cancelable = cancelable;
	}

	public ConfirmDialog(Context context, ConfirmDialogListener listener, String title, String message) {

		super(context, R.style.confirm_dialog);
		this.context = context;
		this.listener = listener;
		this.title = title;
		this.message = message;
		// The labels come from string resources here, while the six-argument constructor takes
		// them from the caller.
		cancelText = context.getResources().getString(R.string.button_text_cancel);
		okText = context.getResources().getString(R.string.button_text_ok);
	}

	public ConfirmDialog(Context context, ConfirmDialogListener listener, String title, String message, String cancelText, String okText) {

		super(context, R.style.confirm_dialog);
		this.context = context;
		this.listener = listener;
		this.title = title;
		this.message = message;
		this.cancelText = cancelText;
		this.okText = okText;
	}

	public final void refreshButtons() {
		// cancelView is null until onCreate runs, so a call before showing only keeps hideCancel,
		// and onCreate calls this again to apply it.
		if (cancelView != null) {
			int visibility = View.VISIBLE;
			if (hideCancel)
				visibility = View.GONE;

			cancelView.setVisibility(visibility);
			separatorView.setVisibility(visibility);
		}
	}

	public void setMessage(CharSequence message) {
		// Stored so that onCreate can use it, and pushed to the view at once if the dialog was
		// already created.
		this.message = message;
		if (messageView != null)
			messageView.setText(message);
	}

	public void setHideCancel(boolean hideCancel) {
		this.hideCancel = hideCancel;
		refreshButtons();
	}

	@Override
	public void onClick(View v) {
		// Taps that AppConfig.isFastClick flags are dropped, so a quick double tap cannot fire the
		// listener twice.
		if (AppConfig.isFastClick()) {
			return;
		}

		int viewId = v.getId();
		if (viewId == R.id.tvCancel) {
			// The dialog is dismissed before the callback, so anything the listener opens or
			// finishes happens after this dialog is gone.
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
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
		setContentView(view);

		titleView = view.findViewById(R.id.tvTitle);
		messageView = view.findViewById(R.id.tvMessage);
		cancelView = view.findViewById(R.id.tvCancel);
		okView = view.findViewById(R.id.tvOK);
		separatorView = view.findViewById(R.id.tvSeparator);
		container = view.findViewById(R.id.llContainer);
		// Only the title is parsed as HTML; the message is set as plain text.
		titleView.setText(Html.fromHtml(title));
		messageView.setText(message);
		cancelView.setText(cancelText);
		okView.setText(okText);
		cancelView.setOnClickListener(this);
		okView.setOnClickListener(this);
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// The width comes from a dimension resource, and the window keeps its existing height.
		attributes.width = (int) AppHelper.getDimension(R.dimen.dialog_confirm_width);
		window.setAttributes(attributes);
		// Only the two buttons call the listener; the back key or an outside touch, when allowed,
		// close the dialog without passing through onClick.
		setCancelable(cancelable);
		setCanceledOnTouchOutside(cancelable);
		refreshButtons();
	}

	/**
	 * Each method runs after the matching button has already dismissed the dialog.
	 */
	public interface ConfirmDialogListener {
		void onCancel();

		void onConfirm();
	}
}
