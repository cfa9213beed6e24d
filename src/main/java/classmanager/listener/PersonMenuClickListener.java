/*
 * Member row handler that supports only agree, reject and remove; rename and item taps are
 * ignored. Agree and reject send statuses 1 and 2 through the activity's status update, and remove
 * asks for confirmation through PersonRemoveConfirmGuest, which carries the chosen user.
 */
package classmanager.listener;

import android.view.View;

import app.adapter.ClassMemberAdapter;
import app.dialog.ConfirmDialog;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ClassUser;
import com.teltator.teacher.class_manger.PersonManagerActivity;

public class PersonMenuClickListener implements ClassMemberAdapter.OnMemberClickListener {

    public final PersonManagerActivity activity;

    public PersonMenuClickListener(PersonManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRename(View view, int position, ClassUser user) {
        /* abandon it */
    }

    @Override
    public void onAgree(View view, int position, ClassUser user) {
        Long userId = user.getUserId();
        // Status 1 here and 2 in onReject match the values PersonItemClickListener sends.
        Byte status = Byte.valueOf((byte) 1);
        PersonManagerActivity.invokeUpdateUserStatus(activity, userId, status);
    }

    @Override
    public void onItemClick(View view, int position, ClassUser user) {
        /* abandon it */
    }

    /**
     * The dialog is stored in the activity's more-dialog slot before it is shown, replacing any
     * earlier one there; the user is only removed if it is confirmed.
     */
    @Override
    public void onRemove(View view, int position, ClassUser user) {

        // 删除班级成员
        PersonManagerActivity.setMoreDialog(activity, new ConfirmDialog(
                PersonManagerActivity.getMenuDialogActivity(activity), new PersonRemoveConfirmGuest(this, user),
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
