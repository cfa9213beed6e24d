/*
 * On confirmation, deletes the item at the position currently stored on PreviewFavoriteActivity,
 * and cancelling does nothing. The position is read when the user confirms, not when the dialog
 * opens.
 */
package app.callback;

import com.teltator.teacher.activity.PreviewFavoriteActivity;

import app.dialog.ConfirmDialog;

public class PreviewFavoriteDialogListener implements ConfirmDialog.ConfirmDialogListener {
    public final PreviewFavoriteActivity activity;

    public PreviewFavoriteDialogListener(PreviewFavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        PreviewFavoriteActivity.deleteAt(this.activity, PreviewFavoriteActivity.getPosition(this.activity));
    }
}
