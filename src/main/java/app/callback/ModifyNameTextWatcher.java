/*
 * Text watcher for the rename field that clears any old error message and enables the next button
 * only while the entered name passes validation.
 */
package app.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.teltator.teacher.activity.ModifyNameActivity;

public class ModifyNameTextWatcher implements TextWatcher {
    public final ModifyNameActivity activity;

    public ModifyNameTextWatcher(ModifyNameActivity activity) {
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
        // Validation runs after every edit; the button is enabled exactly when validateName
        // returns true.
        activity.btnNext.setEnabled(ModifyNameActivity.validateName(activity, false));
    }
}
