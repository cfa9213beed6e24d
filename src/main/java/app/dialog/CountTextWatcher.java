package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps an EditDialog's count of characters left up to date after every edit.
 */
public class CountTextWatcher implements TextWatcher {
    public final EditDialog dialog;

    public CountTextWatcher(EditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        EditDialog.refreshCount(dialog);
    }
}
