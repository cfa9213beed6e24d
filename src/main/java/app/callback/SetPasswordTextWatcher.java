/*
 * Text watcher for the password screen that clears the error text after every edit and enables the
 * next button only while checkInput reports valid input.
 */
package app.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.teltator.teacher.activity.SetPasswordActivity;

public class SetPasswordTextWatcher implements TextWatcher {
    public final SetPasswordActivity activity;

    public SetPasswordTextWatcher(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.tvErrorMessage.setText("");
        // The button state is recalculated from the whole form on each change, not from the edited
        // text alone.
        activity.btnNext.setEnabled(SetPasswordActivity.checkInput(activity, false));
    }
}
