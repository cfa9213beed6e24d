/*
 * After each edit, clears the inline error text and enables btnNext only when
 * ForgetPasswordActivity.checkMobile accepts the number.
 */
package app.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.teltator.teacher.activity.ForgetPasswordActivity;

public class ForgetPasswordTextWatcher implements TextWatcher {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordTextWatcher(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Clearing first makes an old server error disappear as soon as the user types, and the
        // label's visibility is not changed.
        this.activity.tvErrorMessage.setText("");
        this.activity.btnNext.setEnabled(ForgetPasswordActivity.checkMobile(this.activity, false));
    }
}
