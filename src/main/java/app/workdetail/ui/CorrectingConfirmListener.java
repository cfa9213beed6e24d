/*
 * Listens to a ConfirmDialog for WorkDetailCorrectingActivity. Confirming runs the activity's
 * delete request, and cancelling does nothing.
 */
package app.workdetail.ui;

import com.teltator.teacher.work_detail.WorkDetailCorrectingActivity;

import app.dialog.ConfirmDialog;

public class CorrectingConfirmListener implements ConfirmDialog.ConfirmDialogListener {
    public CorrectingConfirmListener(WorkDetailCorrectingActivity activity2) {
        activity = activity2;
    }
    public final WorkDetailCorrectingActivity activity;

    // 删除回调
    @Override // app.dialog.ConfirmDialog.ConfirmDialogListener
    public void onConfirm() {
        WorkDetailCorrectingActivity.requestDelete(activity);
    }

    /**
     * Cancelling takes no action here, so nothing is deleted.
     */
    @Override // app.dialog.ConfirmDialog.ConfirmDialogListener
    public void onCancel() {
    }
}
