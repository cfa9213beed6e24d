/*
 * Text watcher that re-checks the password form after every edit. It enables the next button only
 * when ModifyPasswordActivity.checkInput returns true.
 */
package app.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.teltator.teacher.activity.ModifyPasswordActivity;

public class ModifyPasswordWatcher implements TextWatcher {
    public final ModifyPasswordActivity activity;

    public ModifyPasswordWatcher(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The second argument is always false here. Because the other two callbacks are empty, the
        // check runs once per edit, after the text has changed.
        activity.btnNext.setEnabled(ModifyPasswordActivity.checkInput(activity, false));
    }
}
