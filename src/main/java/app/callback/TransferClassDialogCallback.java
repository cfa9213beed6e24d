/*
 * Handles the transfer confirm dialog. Confirming first dismisses the activity's transfer dialog
 * and then starts the transfer request through forwardRequestTransfer. Cancelling does nothing.
 */
package app.callback;

import com.teltator.teacher.activity.TransferClassActivity;

import app.dialog.ConfirmDialog;

public class TransferClassDialogCallback implements ConfirmDialog.ConfirmDialogListener {

    /**
     * activity
     */
    public final TransferClassActivity activity;

    public TransferClassDialogCallback(TransferClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        TransferClassActivity.getTransferDialog(this.activity).dismiss();
        TransferClassActivity.forwardRequestTransfer(this.activity);
    }

    @Override
    public void onCancel() {
        // nothing to do.
    }
}
