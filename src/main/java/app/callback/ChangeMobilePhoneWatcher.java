/*
 * Checks the change-mobile form again after every edit and enables btnNext only when
 * ChangeMobileActivity.checkInput accepts the input.
 */
package app.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.teltator.teacher.activity.ChangeMobileActivity;

public class ChangeMobilePhoneWatcher implements TextWatcher {
    public final ChangeMobileActivity activity;

    public ChangeMobilePhoneWatcher(ChangeMobileActivity activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged does any work, and the other two TextWatcher hooks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after each edit, so the button tracks the current text, including the empty text
        // after a full delete.
        this.activity.btnNext.setEnabled(ChangeMobileActivity.checkInput(this.activity, false));
    }
}
