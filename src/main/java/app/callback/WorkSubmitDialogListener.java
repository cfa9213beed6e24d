/*
 * Listener for the confirm dialog on WorkSubmitStatisticsActivity. Confirming calls finishWork on
 * the activity; cancelling does nothing.
 */
package app.callback;

import com.teltator.teacher.activity.WorkSubmitStatisticsActivity;

import app.dialog.ConfirmDialog;

public class WorkSubmitDialogListener implements ConfirmDialog.ConfirmDialogListener {
    public final WorkSubmitStatisticsActivity activity;

    public WorkSubmitDialogListener(WorkSubmitStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {}

    @Override
    public void onConfirm() {
        WorkSubmitStatisticsActivity.finishWork(activity);
    }
}
