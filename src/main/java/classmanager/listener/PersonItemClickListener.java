/*
 * Handles actions on a member row. Rename opens a prefilled rename dialog, remove opens a
 * confirmation dialog, agree and reject send statuses 1 and 2 through the same status update, and
 * a tap opens the member's guardians screen. Each dialog is stored on the activity before it is
 * shown and carries the user, so the follow-up callback acts on that member.
 */
package classmanager.listener;

import android.text.TextUtils;
import android.view.View;

import app.adapter.ClassMemberAdapter;
import app.dialog.ConfirmDialog;
import app.dialog.RenameDialog;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.StudentGuardiansActivity;
import com.teltator.teacher.basemodule.dto.ClassUser;
import com.teltator.teacher.class_manger.PersonManagerActivity;

public class PersonItemClickListener implements ClassMemberAdapter.OnMemberClickListener {

    public final PersonManagerActivity activity;

    public PersonItemClickListener(PersonManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRename(View view, int position, ClassUser user) {

        String classNickName = !TextUtils.isEmpty(user.getClassNickName()) ? user.getClassNickName() : "";
        // The rename dialog is kept in the activity's loading-dialog slot, and its confirmation
        // goes to PersonNameInputCallback with this user.
        PersonManagerActivity.setLoadingDialog(activity,
                new RenameDialog(activity, classNickName, new PersonNameInputCallback(this, user))
        );
        PersonManagerActivity.getLoadingDialog(activity).show();
    }

    @Override
    public void onAgree(View view, int position, ClassUser user) {

        Long userId = user.getUserId();
        Byte status = Byte.valueOf((byte) 1);
        PersonManagerActivity.invokeUpdateUserStatus(activity, userId, status);
    }

    @Override
    public void onItemClick(View view, int position, ClassUser user) {
        Long userId = user.getUserId();
        String userName = user.getUserName();
        // The guardians screen gets the current class id, the member's id and the member's user
        // name, not the class nickname.
        StudentGuardiansActivity.start(PersonManagerActivity.getGuardiansActivity(activity), PersonManagerActivity.getTeacherClass(activity).getId(), userId, userName);
    }

    @Override
    public void onRemove(View view, int position, ClassUser user) {

        // The confirm dialog replaces whatever the activity holds in its more-dialog slot; removal
        // only happens when PersonRemoveConfirm is confirmed.
        PersonManagerActivity.setMoreDialog(activity, new ConfirmDialog(
                PersonManagerActivity.getItemDialogActivity(activity), new PersonRemoveConfirm(this, user),
                activity.getString(R.string.dialog_prompt_title),
                activity.getString(R.string.dialog_person_remove_msg))
        );
        PersonManagerActivity.getMoreDialog(activity).show();
    }

    @Override
    public void onReject(View view, int position, ClassUser user) {

        Long userId = user.getUserId();
        Byte status = Byte.valueOf((byte) 2);
        PersonManagerActivity.invokeUpdateUserStatus(activity, userId, status);

    }
}
