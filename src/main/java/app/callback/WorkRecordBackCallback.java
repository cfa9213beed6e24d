/*
 * Confirm dialog listener for the work record screen: confirming calls requestWorkDetailOf, and
 * cancelling does nothing.
 */
package app.callback;

import com.teltator.teacher.activity.WorkRecordActivity;

import app.dialog.ConfirmDialog.ConfirmDialogListener;

public class WorkRecordBackCallback implements ConfirmDialogListener {
    public final WorkRecordActivity activity;

    public WorkRecordBackCallback(WorkRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // The activity is the only context passed; requestWorkDetailOf reads what it needs from
        // it.
        WorkRecordActivity.requestWorkDetailOf(activity);
    }
}
