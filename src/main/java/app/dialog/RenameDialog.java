/*
 * A centered text-input dialog for entering a name. It can be set up with a title, prefilled text,
 * a hint and an optional character restriction. OK passes the trimmed text to the listener and
 * leaves the dialog open, so the caller decides when to close it. Cancel closes the dialog and
 * then notifies the listener. onCreate builds the view from the constructor fields, installs the
 * input filters, and only then fills in the default text, so that text is filtered too.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.teltator.teacher.R;

import app.core.AppConfig;
import app.util.AppHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RenameDialog extends Dialog implements View.OnClickListener {

    public interface RenameListener {
        void onConfirm(String newName);

        void onCancel();
    }

    public TextView titleView;
    public Context context;
    public TextView cancelView;
    public TextView okView;
    public EditText inputField;
    public RenameListener listener;
    public String defaultText;
    public String titleText;
    /**
     * These defaults apply when a constructor does not set them: the restriction is on and the cap
     * is 30 characters.
     */
    public boolean limitEnabled = true;
    public int maxLength = 30;
    public String hintText;

    /**
     * Title and hint stay null, so onCreate shows the fixed default title and no hint, with the
     * restriction on and a 30-character cap.
     */
    public RenameDialog(Context context,
                        String defaultText,
                        RenameListener listener) {
        super(context, R.style.confirm_dialog);
        this.context = context;
        this.listener = listener;
        this.defaultText = defaultText;
    }

    public RenameDialog(Context context,
                        String title,
                        String defaultText,
                        String hint,
                        boolean limitEnabled,
                        int maxLength,
                        RenameListener listener) {
        super(context, R.style.confirm_dialog);
        this.context = context;
        this.listener = listener;
        this.defaultText = defaultText;
        this.titleText = title;
        this.hintText = hint;
        this.limitEnabled = limitEnabled;
        this.maxLength = maxLength;
    }

    /**
     * The same as the constructor above, except that maxLength stays at 30.
     */
    public RenameDialog(Context context,
                        String title,
                        String defaultText,
                        String hint,
                        boolean limitEnabled,
                        RenameListener listener) {
        super(context, R.style.confirm_dialog);
        this.context = context;
        this.listener = listener;
        this.defaultText = defaultText;
        this.titleText = title;
        this.hintText = hint;
        this.limitEnabled = limitEnabled;
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.isFastClick()){

            return;
        }
        switch (v.getId()) {
            case R.id.tvCancel:
                if (isShowing())
                    this.dismiss();
                if (listener != null)
                    listener.onCancel();
                break;
            case R.id.tvOK:
                // Text is trimmed before it is reported, so "  Li " becomes "Li". A blank field
                // reports an empty string, and the dialog is not dismissed here.
                if (listener != null)
                    listener.onConfirm(inputField.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        View conentView = LayoutInflater.from(context).inflate(R.layout.dialog_rename, null);
        setContentView(conentView);

        cancelView = conentView.findViewById(R.id.tvCancel);
        okView = conentView.findViewById(R.id.tvOK);
        inputField = conentView.findViewById(R.id.etName);
        titleView = conentView.findViewById(R.id.tvTitle);

        // A null or empty title falls back to a fixed Chinese title string.
        if (TextUtils.isEmpty(titleText)) {
            titleView.setText("修改姓名");
        } else {
            titleView.setText(titleText);
        }

        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) AppHelper.getDimension(R.dimen.dialog_confirm_width);
        window.setAttributes(params);

        setCanceledOnTouchOutside(true);

        // Each inserted chunk must match the whole pattern: Latin letters, CJK characters in
        // U+4E00 to U+9FA5, or a literal '|' (inside brackets, '|' is an ordinary character).
        // Returning "" drops the whole chunk. Pasting "a1" inserts nothing, not even the "a".
        // Deleting still works, because the source is then empty and "" is the same replacement.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            Pattern pattern = Pattern.compile("[a-zA-Z|\u4E00-\u9FA5]+");
            Matcher matcher = pattern.matcher(source.toString());
            if (!matcher.matches()) {
                return "";
            }
            return null;
        };

        // When limitEnabled is false, no filter is installed, so any characters and any length are
        // accepted.
        if (limitEnabled) {
            // The pattern filter runs first. LengthFilter then cuts whatever remains to fit
            // maxLength.
            inputField.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLength)});
        }

        // Long-press is disabled on the field, which keeps the long-press selection actions away
        // from it.
        inputField.setLongClickable(false);
        // TextView.setText passes through the installed filters, so a default with digits is
        // dropped and one longer than maxLength is cut.
        inputField.setText(defaultText);

        if (!TextUtils.isEmpty(hintText)) {
            inputField.setHint(hintText);
        }
    }
}
