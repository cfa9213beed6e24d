package app.workdetail.ui;

import com.teltator.teacher.work_detail.WorkDetailEndCorrectActivity;

import app.dialog.ConfirmDialog;

// DialogCallback
public class EndCorrectDialogCallback implements ConfirmDialog.ConfirmDialogListener {

    public final WorkDetailEndCorrectActivity activity;

    public EndCorrectDialogCallback(WorkDetailEndCorrectActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCancel() {

    }

    /**
     * Only confirming deletes the work; cancelling leaves the screen as it is.
     */
    @Override
    public void onConfirm() {
        WorkDetailEndCorrectActivity.deleteWork(activity);
    }
}
