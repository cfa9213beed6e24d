/*
 * Handles the family screen's confirm dialog: confirming calls
 * ClassManagerFamilyActivity.removeStudent, and cancelling does nothing.
 */
package classmanager.listener;

import app.dialog.ConfirmDialog;

import com.teltator.teacher.class_manger.ClassManagerFamilyActivity;

/**
 * 删除学生监听器
 */
public class ClassFamilyConfirmListener implements ConfirmDialog.ConfirmDialogListener {

    public final ClassManagerFamilyActivity activity;

    public ClassFamilyConfirmListener(ClassManagerFamilyActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        ClassManagerFamilyActivity.removeStudent(activity);
    }
}
