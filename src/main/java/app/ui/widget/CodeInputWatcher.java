package app.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.teltator.teacher.view.VerificationCodeView;

/**
 * Moves what is typed into the hidden input of a VerificationCodeView into its list of digits, one
 * entry per character up to the code length, and empties the input again.
 */
public class CodeInputWatcher implements TextWatcher {
    public final VerificationCodeView view;

    public CodeInputWatcher(VerificationCodeView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == null || editable.length() == 0) {
            return;
        }
        String input = editable.toString();
        // Clearing the input calls this watcher again with empty text, which returns above.
        view.etCode.setText("");
        for (int i = 0; i < input.length() && view.codes.size() < view.codeMaxLength; i++) {
            view.codes.add(String.valueOf(input.charAt(i)));
        }
        view.showCode();
    }
}
