/*
 * Checks a member's new class name from the rename dialog. When it has at least two characters, it
 * passes the member and the name to the management screen's invokeTransferUser; cancelling does
 * nothing.
 */
package classmanager.listener;

import android.text.TextUtils;

import app.dialog.RenameDialog;
import app.util.ToastHelper;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ClassUser;
import com.teltator.teacher.class_manger.PersonManagerActivity;

//修改名字
public class PersonNameInputCallback implements RenameDialog.RenameListener {

    public final PersonItemClickListener presenter;
    public final ClassUser user;

    public PersonNameInputCallback(PersonItemClickListener presenter, ClassUser user) {
        this.presenter = presenter;
        this.user = user;
    }

    @Override
    public void onConfirm(String name) {
        // Empty input gets the empty-name string resource; a one-character name such as "a" gets
        // the length toast instead.
        if (TextUtils.isEmpty(name)) {
            ToastHelper.showError(presenter.activity, presenter.activity.getString(R.string.modify_name_empty_name));
        } else if (name.length() >= 2) {
            PersonManagerActivity.invokeTransferUser(presenter.activity, user, name);
        } else {
            ToastHelper.showError(presenter.activity, "仅支持中英文，长度2-30个字符");
        }
    }

    @Override
    public void onCancel() {
        /* abandon it */
    }

}
