/*
 * Confirm listener for removing one member, created by PersonItemClickListener. On confirm it
 * sends that member's user id to the management screen's invokeRemoveUser through the listener's
 * activity; cancel does nothing.
 */
package classmanager.listener;

import app.dialog.ConfirmDialog;

import com.teltator.teacher.basemodule.dto.ClassUser;
import com.teltator.teacher.class_manger.PersonManagerActivity;

//删除班级成员确认
public class PersonRemoveConfirm implements ConfirmDialog.ConfirmDialogListener {

    public final PersonItemClickListener presenter;
    public final ClassUser user;

    public PersonRemoveConfirm(PersonItemClickListener presenter, ClassUser user) {
        this.presenter = presenter;
        this.user = user;
    }

    @Override
    public void onConfirm() {
        Long userId = user.getUserId();
        PersonManagerActivity.invokeRemoveUser(presenter.activity, userId);
    }

    @Override
    public void onCancel() {
        /* abandon it */
    }

}
