package app.assignwork.callback;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;

import app.dialog.ConfirmDialog;

/**
 * Both buttons close the page. Confirm, the keep button, saves the draft, and cancel discards it.
 */
public class ArrangeFinishListener implements ConfirmDialog.ConfirmDialogListener {

    public final NewArrangeWorkActivity activity;

    public ArrangeFinishListener(final NewArrangeWorkActivity arrangeWorkActivity) {
        this.activity = arrangeWorkActivity;
    }

    @Override
    public void onConfirm() {
        NewArrangeWorkActivity.saveDraft(this.activity);
        this.activity.finish();
    }
    @Override
    public void onCancel() {
        NewArrangeWorkActivity.clearDraft(this.activity);
        this.activity.finish();
    }

}
