/*
 * Handles the answer from the confirm dialog shown before publishing; confirming starts the
 * request through the activity, cancelling changes nothing.
 */
package app.assignwork.callback;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;

import app.dialog.ConfirmDialog;

public class ArrangeConfirmListener implements ConfirmDialog.ConfirmDialogListener {

    public final NewArrangeWorkActivity activity;

    public ArrangeConfirmListener(final NewArrangeWorkActivity arrangeWorkActivity) {
        this.activity = arrangeWorkActivity;
    }

    @Override
    public void onConfirm() {
        // The progress HUD is shown first and the request callbacks dismiss it later. Mode 7
        // submits the work; any other mode updates work items for the chosen class ids.
        NewArrangeWorkActivity.getProgressHud(this.activity).show();
        if (NewArrangeWorkActivity.getMode(activity) == 7) {
            NewArrangeWorkActivity.submitWork(this.activity);
        } else {
            NewArrangeWorkActivity.updateWorkItems(this.activity, NewArrangeWorkActivity.getClassIds(this.activity));
        }
    }
    @Override
    public void onCancel() {
        // 什么都不做
    }
}
