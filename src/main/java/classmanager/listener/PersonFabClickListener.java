/*
 * Handles the member screen's pop-up menu: it closes the menu, then picks an action by the clicked
 * item's tag. Item 0 lets the class creator transfer the class to another teacher, or asks a
 * non-creator for confirmation through PersonExistClassConfirm. Item 1 asks for confirmation
 * through PersonCancelClassConfirm.
 */
package classmanager.listener;

import android.util.Log;
import android.view.View;

import app.dialog.ConfirmDialog;
import app.http.ApiClient;
import app.util.ToastHelper;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.TransferClassActivity;
import com.teltator.teacher.class_manger.PersonManagerActivity;

//点击菜单
public class PersonFabClickListener implements View.OnClickListener {

    public final PersonManagerActivity activity;

    public PersonFabClickListener(PersonManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        PersonManagerActivity.getPopMenu(activity).dismiss();

        // The tag must be an Integer menu index; a missing tag fails on unboxing, and indexes
        // other than 0 and 1 only close the menu.
        int index = (Integer) v.getTag();
        switch (index) {
            case 0:
                if (PersonManagerActivity.getTeacherClass(activity).getCreatorStatus()) {
                    Log.e("PersonManagerActivity", "转移");
                    // 转移班级
                    if (PersonManagerActivity.getUnjoinedTeachers(activity).size() > 1) {
                        Long classId = PersonManagerActivity.getTeacherClass(activity).getId();
                        // The list travels to the transfer screen as Gson JSON, together with the
                        // class id.
                        String json = ApiClient.getGson().toJson(PersonManagerActivity.getUnjoinedTeachers(activity));
                        TransferClassActivity.start(PersonManagerActivity.getTransferActivity(activity), classId, json);
                    } else {
                        ToastHelper.showWarning(PersonManagerActivity.getTransferToastActivity(activity), activity.getString(R.string.toast_no_teacher_to_transfer_error));
                    }
                } else {
                    PersonManagerActivity.setMoreDialog(activity, new ConfirmDialog(PersonManagerActivity.getQuitDialogActivity(activity), new PersonExistClassConfirm(this), activity.getString(R.string.dialog_prompt_title), activity.getString(R.string.dialog_person_exist_class_msg)));
                    PersonManagerActivity.getMoreDialog(activity).show();
                }
                break;
            case 1:
                PersonManagerActivity.setMoreDialog(activity, new ConfirmDialog(PersonManagerActivity.getCancelDialogActivity(activity), new PersonCancelClassConfirm(this), activity.getString(R.string.dialog_prompt_title), activity.getString(R.string.dialog_person_cancel_class_msg)));
                PersonManagerActivity.getMoreDialog(activity).show();
                break;
        }

    }

}
