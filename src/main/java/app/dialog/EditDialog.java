/*
 * Shows a dialog with a text box of at most 500 characters and a counter of how many characters
 * remain, and returns the typed text through EditDialogListener.onConfirm. onCreate inflates the
 * layout, attaches the CountTextWatcher, the input filters and the button listeners, and then
 * loads the stored content. refreshCount and updateCountText read contentEdit and countView, so
 * they need onCreate to have run first.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.teltator.teacher.R;

import app.core.AppConfig;
import app.util.AppHelper;
import app.util.SymbolInputFilter;

public class EditDialog
        extends Dialog
        implements View.OnClickListener {

	public TextView cancelView;
	public EditText contentEdit;
	public String cancelText;
	public String okText;
	public String content;
	public TextView countView;
	public Context context;
	public EditDialogListener listener;
	public TextView okView;
	/**
	 * Built with this dialog during field initialization, before any view exists, and attached to
	 * contentEdit only in onCreate.
	 */
	public TextWatcher watcher = new CountTextWatcher(this);

	public EditDialog(Context context, String content, EditDialogListener listener) {
		super(context, R.style.confirm_dialog);
		this.context = context;
		this.content = content;
		this.listener = listener;
		cancelText = context.getResources().getString(R.string.button_text_cancel);
		okText = context.getResources().getString(R.string.button_text_ok);
	}

	/**
	 * A static route to updateCountText. It throws a NullPointerException if called before
	 * onCreate, because contentEdit is still null then.
	 */
	public static void refreshCount(EditDialog dialog) {
		dialog.updateCountText();
	}

	// Shows how many of the 500 allowed characters are still left
	public final void updateCountText() {
		// With 120 characters typed, remaining is 500 - 120 = 380. The 500-character LengthFilter
		// set in onCreate keeps the value at zero or above.
		int remaining = 500 - contentEdit.getText().toString().length();
		countView.setText(String.format("%d", new Object[]{Integer.valueOf(remaining)}));
	}

	/**
	 * Before onCreate only the field is stored; after it, the box and the counter are updated at
	 * once.
	 */
	public void setContent(String content) {
		this.content = content;
		if (contentEdit != null) {
			contentEdit.setText(content);
			updateCountText();
		}

	}

	@Override
	public void dismiss() {
		// Hides the soft keyboard bound to contentEdit before closing. Dialog.cancel also ends in
		// dismiss, so an outside-touch close hides the keyboard too.
		com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(contentEdit);
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		if (AppConfig.isFastClick()) {
			return;
		}
		int viewId = v.getId();
		if (viewId == R.id.tvCancel) {
			if (isShowing()) {
				dismiss();
			}
			if (listener != null)
				listener.onCancel();
		} else if (viewId == R.id.tvOK) {
			// The EditText keeps its text after dismiss, so the value read below is what the user
			// saw.
			if (isShowing()) {
				dismiss();
			}
			if (listener != null) {
				String contentText = contentEdit.getText().toString();
				// Ensures that the listener always receives a non-null string.
				if (TextUtils.isEmpty(contentText)) {
					contentText = "";
				}
				listener.onConfirm(contentText);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null);
		setContentView(view);
		cancelView = view.findViewById(R.id.tvCancel);
		okView = view.findViewById(R.id.tvOK);
		contentEdit = view.findViewById(R.id.etContent);
		countView = view.findViewById(R.id.tvNum);
		cancelView.setOnClickListener(this);
		okView.setOnClickListener(this);
		contentEdit.addTextChangedListener(watcher);
		// Both filters are set before the setText call below, so the initial content is also
		// filtered and cut to 500 characters.
		contentEdit.setFilters( new InputFilter[]{new SymbolInputFilter(), new InputFilter.LengthFilter(500)});
		contentEdit.setText(content);
		// Called explicitly so that the counter is correct from the start, including for empty
		// content.
		updateCountText();
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.width = (int) AppHelper.getDimension(R.dimen.dialog_confirm_width);
		window.setAttributes(attributes);
		// An outside touch closes the dialog without calling either listener method.
		setCanceledOnTouchOutside(true);
	}

	public interface EditDialogListener {
		void onCancel();

		void onConfirm(String content);
	}
}
