package app.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.teltator.teacher.activity.LoginActivity;

/**
 * Updates the login screen after every edit of the mobile or password field.
 */
public class LoginTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public LoginTextWatcher(LoginActivity activity) {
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
        // An edit clears the last error; the login button is enabled only while the quiet check
        // passes.
        this.activity.tvErrorMessage.setText("");
        this.activity.rlOk.setEnabled(this.activity.validateInput(false));
    }
}
