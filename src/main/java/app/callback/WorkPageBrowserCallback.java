/*
 * Confirmation handler for the work page browser: confirming deletes the item at the activity's
 * current position, and cancelling does nothing.
 */
package app.callback;

import com.teltator.teacher.activity.WorkPageBrowserActivity;

import app.dialog.ConfirmDialog;

public class WorkPageBrowserCallback implements ConfirmDialog.ConfirmDialogListener {
    public final WorkPageBrowserActivity activity;

    public WorkPageBrowserCallback(WorkPageBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The position is read at confirm time, so it is the page shown at that moment.
        WorkPageBrowserActivity.deleteItem(activity, WorkPageBrowserActivity.getPosition(activity));
    }

    @Override
    public void onCancel() {
    }
}
