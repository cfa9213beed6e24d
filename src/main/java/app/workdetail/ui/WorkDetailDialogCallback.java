/*
 * Confirm-dialog listener. Confirming calls WorkDetailActivity.requestWorkDetail on the held
 * activity, and cancelling does nothing.
 */
package app.workdetail.ui;

import app.dialog.ConfirmDialog;

import com.teltator.teacher.work_detail.WorkDetailActivity;

public class WorkDetailDialogCallback implements ConfirmDialog.ConfirmDialogListener {

    public final WorkDetailActivity activity;

    public WorkDetailDialogCallback(WorkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        WorkDetailActivity.requestWorkDetail(activity);
    }

    @Override
    public void onCancel() { }
}
