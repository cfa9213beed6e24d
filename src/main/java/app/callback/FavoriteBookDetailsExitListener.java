/*
 * Confirmation handler for leaving FavoriteBookDetailsActivity. Confirming calls
 * WorkSelection.clear() and then finishes the activity, and cancelling changes nothing.
 */
package app.callback;

import com.teltator.teacher.activity.FavoriteBookDetailsActivity;

import app.dialog.ConfirmDialog;
import app.util.WorkSelection;

public class FavoriteBookDetailsExitListener implements ConfirmDialog.ConfirmDialogListener {

    public final FavoriteBookDetailsActivity activity;

    public FavoriteBookDetailsExitListener(FavoriteBookDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        WorkSelection.clear();
        activity.finish();
    }

    @Override
    public void onCancel() {
        //  Ignore
    }
}
