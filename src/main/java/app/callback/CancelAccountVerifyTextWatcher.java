/*
 * Keeps btnNext on CancelAccountVerifyActivity enabled only while the activity's checkInput
 * reports the input as valid, and checks again after every edit.
 */
package app.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.teltator.teacher.activity.CancelAccountVerifyActivity;

public class CancelAccountVerifyTextWatcher implements TextWatcher {
    public final CancelAccountVerifyActivity activity;

    public CancelAccountVerifyTextWatcher(CancelAccountVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //  Nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //  Nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both branches set the state explicitly, so input that turns from valid back to invalid
        // disables the button again.
        if(CancelAccountVerifyActivity.checkInput(activity, false))
            activity.btnNext.setEnabled(true);
        else
            activity.btnNext.setEnabled(false);
    }
}
