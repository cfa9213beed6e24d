/*
 * Same removal confirmation as PersonRemoveConfirm, but created by PersonMenuClickListener.
 * Confirming sends the captured member's user id to invokeRemoveUser on that listener's activity,
 * and cancelling does nothing.
 */
package classmanager.listener;

import app.dialog.ConfirmDialog;

import com.teltator.teacher.basemodule.dto.ClassUser;
import com.teltator.teacher.class_manger.PersonManagerActivity;

//删除班级成员确认
public class PersonRemoveConfirmGuest implements ConfirmDialog.ConfirmDialogListener {

    public final PersonMenuClickListener presenter;
    public final ClassUser user;

    public PersonRemoveConfirmGuest(PersonMenuClickListener presenter, ClassUser user) {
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
