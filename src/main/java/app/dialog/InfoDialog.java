/*
 * Shows a dialog with one button, a title, a message and an OK label, all supplied by the caller.
 * The constructor stores the texts, and onCreate puts them into the views. The OK tap is
 * debounced, dismisses the dialog, and then calls InfoDialogListener.onConfirm if a listener is
 * set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.teltator.teacher.R;

import app.core.AppConfig;
import app.util.AppHelper;

public class InfoDialog
        extends Dialog
        implements View.OnClickListener {

	public Context context;
	public InfoDialogListener listener;
	public String message;
	public TextView messageView;
	public String okText;
	public TextView okView;
	public String title;
	public TextView titleView;

	public InfoDialog(Context context, InfoDialogListener listener, String title, String message, String okText) {
		super(context, R.style.confirm_dialog);
		this.context = context;
		this.listener = listener;
		this.title = title;
		this.message = message;
		this.okText = okText;
	}

	@Override
	public void onClick(View v) {
		if (AppConfig.isFastClick()) {
			return;
		}
		int viewId = v.getId();
		// Only the OK view has this click listener, so any other id is ignored.
		if (viewId == R.id.tvOK) {
			if (isShowing()) {
				dismiss();
			}
			if (listener != null)
				listener.onConfirm();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_info, null);
		setContentView(view);
		titleView = view.findViewById(R.id.tvTitle);
		messageView = view.findViewById(R.id.tvMessage);
		okView = view.findViewById(R.id.tvOK);
		// Unlike ConfirmDialog, the title here is set as plain text without HTML parsing.
		titleView.setText(title);
		messageView.setText(message);
		okView.setText(okText);
		okView.setOnClickListener(this);
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.width = (int) AppHelper.getDimension(R.dimen.dialog_confirm_width);
		window.setAttributes(attributes);
		// An outside touch closes the dialog without calling onConfirm.
		setCanceledOnTouchOutside(true);
	}

	public interface InfoDialogListener {
		void onConfirm();
	}
}
