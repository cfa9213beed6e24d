/*
 * Takes the text typed into the edit dialog and hands it to the activity as its content text;
 * cancelling leaves it unchanged.
 */
package app.assignwork.callback;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;

import app.dialog.EditDialog;

public class ArrangeErrorListener implements EditDialog.EditDialogListener {

    public final NewArrangeWorkActivity activity;

    public ArrangeErrorListener(final NewArrangeWorkActivity arrangeWorkActivity) {
        this.activity = arrangeWorkActivity;
    }

    @Override
    public void onConfirm(String value) {
        NewArrangeWorkActivity.setContentText(this.activity, value);
    }
    @Override
    public void onCancel() {
        // 什么都不做
    }

}
