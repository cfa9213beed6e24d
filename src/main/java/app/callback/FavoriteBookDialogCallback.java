/*
 * Handles the confirm dialog on the favorite book screen. Confirming empties the shared
 * WorkSelection and closes the activity. Cancelling leaves both the selection and the screen as
 * they are.
 */
package app.callback;

import com.teltator.teacher.activity.FavoriteBookActivity;

import app.dialog.ConfirmDialog;
import app.util.WorkSelection;

public class FavoriteBookDialogCallback implements ConfirmDialog.ConfirmDialogListener {

    /**
     * activity
     */
    public final FavoriteBookActivity activity;


    public FavoriteBookDialogCallback(FavoriteBookActivity activity) {
       this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // 清空已选作业
        WorkSelection.clear();
        // 返回Activity
        this.activity.finish();
    }

    @Override
    public void onCancel() {
        // nothing
    }
}
