/*
 * Handles a confirm dialog that removes a user from the class. On confirm, it looks up the
 * teacher-adapter user at activity.studentCount and passes that user's id to
 * ClassDetailActivity.removeUser; cancel does nothing.
 */
package classmanager.listener;

import app.dialog.ConfirmDialog;

import com.teltator.teacher.basemodule.dto.ClassUser;
import com.teltator.teacher.class_manger.ClassDetailActivity;

/**
 * 移除用户操作监听器
 */
public class ClassDetailUserActionListener implements ConfirmDialog.ConfirmDialogListener {

    public final ClassDetailActivity activity;

    public ClassDetailUserActionListener(ClassDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // studentCount must still be a valid index, or get throws IndexOutOfBoundsException.
        ClassUser classUser = ClassDetailActivity.getTeacherAdapter(activity).getData().get(activity.studentCount);
        Long userId = classUser.getUserId();
        ClassDetailActivity.removeUser(activity, userId);
    }
}
