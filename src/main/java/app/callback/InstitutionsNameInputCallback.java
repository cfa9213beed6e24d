/*
 * Checks a name typed into the rename dialog for one class user before handing it to the
 * institution student screen.
 */
package app.callback;

import android.text.TextUtils;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.InstitutionsStudentActivity;
import com.teltator.teacher.basemodule.dto.ClassUser;

import app.dialog.RenameDialog;
import app.util.ToastHelper;

public class InstitutionsNameInputCallback implements RenameDialog.RenameListener {
    public final InstitutionsStudentActivity activity;
    public final ClassUser user;

    public InstitutionsNameInputCallback(InstitutionsStudentActivity activity, ClassUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onConfirm(String name) {
        // Empty or null input gets the empty-name message and a single character gets the length
        // message. Two or more characters are accepted, with no upper bound or character check
        // here.
        if (TextUtils.isEmpty(name)) {
            ToastHelper.showError(activity, activity.getString(R.string.modify_name_empty_name));
        } else if (name.length() >= 2) {
            InstitutionsStudentActivity.onNickNameEntered(activity, user, name);
        } else {
            ToastHelper.showError(activity, "仅支持中英文，长度2-30个字符");
        }
    }

    @Override
    public void onCancel() {

    }
}
