/*
 * Listener for the confirm dialog on CreateClassDetailsActivity. Confirming calls submitClass with
 * true; cancelling does nothing and leaves the screen as it was.
 */
package app.callback;

import com.teltator.teacher.activity.CreateClassDetailsActivity;

import app.dialog.ConfirmDialog;

public class CreateClassDialogListener implements ConfirmDialog.ConfirmDialogListener {
    public final CreateClassDetailsActivity activity;

    public CreateClassDialogListener(CreateClassDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        CreateClassDetailsActivity.submitClass(this.activity, true);
    }
}
