/*
 * Handles cover and add taps on book items in the search results. A cover tap opens the book
 * details screen. An add tap stores the item's position and book id on the activity. It then
 * either shows the confirm dialog for an already-collected book or collects the book at once.
 */
package app.callback;

import android.util.Log;
import android.view.View;

import com.teltator.teacher.activity.FavoriteBookDetailsActivity;
import com.teltator.teacher.activity.SearchBookResultActivity;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;

import app.adapter.TemplateBookAdapter.TemplateBookListener;
import app.http.ApiClient;

public class SearchBookItemListener implements TemplateBookListener {
    public final SearchBookResultActivity activity;

    public SearchBookItemListener(SearchBookResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCoverClick(View view, int position, TemplateBookCollectionDTO item) {
        // Logs the item as JSON with the shared Gson at error level before each action.
        Log.e("SearchBookResult", ApiClient.getGson().toJson(item));
        // Passes this activity's simple class name as the source screen, along with the book's id
        // and name.
        FavoriteBookDetailsActivity.start(activity.activity, SearchBookResultActivity.class.getSimpleName(), item.getId(), item.getName());
    }

    @Override
    public void onAddClick(View view, int position, TemplateBookCollectionDTO item) {
        Log.e("SearchBookResult", ApiClient.getGson().toJson(item));
        // Position and id are stored before the branch because SearchBookResultDialogListener
        // reads them back when the dialog is confirmed.
        SearchBookResultActivity.setItemPosition(activity, position);
        SearchBookResultActivity.setSelectedBookId(activity, item.getId());
        if (item.getCollectedStatus()) {
            SearchBookResultActivity.getDialog(activity).show();
        } else {
            // Reads back the values just stored, so both paths use the same position and id.
            SearchBookResultActivity.invokeCollectBook(
                    activity,
                    SearchBookResultActivity.getItemPosition(activity),
                    SearchBookResultActivity.getSelectedBookId(activity)
            );
        }
    }
}
