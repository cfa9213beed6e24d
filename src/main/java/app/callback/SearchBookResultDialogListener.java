/*
 * Confirm dialog listener for removing a book from the collection; cancel does nothing.
 */
package app.callback;

import com.teltator.teacher.activity.SearchBookResultActivity;

import app.dialog.ConfirmDialog.ConfirmDialogListener;

public class SearchBookResultDialogListener implements ConfirmDialogListener {
    public final SearchBookResultActivity activity;

    public SearchBookResultDialogListener(SearchBookResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // Dismisses the dialog first, then cancels the collect using the position and book id that
        // SearchBookItemListener stored when the add tap opened it.
        SearchBookResultActivity.getDialog(activity).dismiss();
        SearchBookResultActivity.invokeCancelCollect(
                activity,
                SearchBookResultActivity.getItemPosition(activity),
                SearchBookResultActivity.getSelectedBookId(activity)
        );
    }
}
