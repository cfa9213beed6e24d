/*
 * Listener for a confirmation dialog on the all-book screen; confirming closes the activity's
 * favorite dialog and cancels the collection of the selected book at the stored position, and
 * cancelling does nothing.
 */
package app.callback;

import com.teltator.teacher.activity.AllBookActivity;

import app.dialog.ConfirmDialog;

public class AllBookDialogCallback implements ConfirmDialog.ConfirmDialogListener {
    public final AllBookActivity activity;

    public AllBookDialogCallback(AllBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        AllBookActivity.getFavoriteDialog(activity).dismiss();
        // The position and book id are read from the activity at confirm time, so they reflect
        // whichever book was last selected.
        AllBookActivity.cancelCollect(activity, AllBookActivity.getPosition(activity), AllBookActivity.getSelectedBookId(activity));
    }
}
