/*
 * Reacts to page events from TemplatePageSelectAdapter on the favorite-book details screen. A page
 * tap opens PicturesBrowserActivity at that position with the page list and the book id and name.
 * Reaching the selection cap shows a toast with the limit filled in. A selection change redraws
 * the adapter and then refreshes the OK button.
 */
package app.callback;

import android.view.View;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.FavoriteBookDetailsActivity;
import com.teltator.teacher.activity.PicturesBrowserActivity;
import com.teltator.teacher.basemodule.dto.TemplatePageDTO;
import com.teltator.teacher.model.WorkItemSelectEntity;

import app.adapter.TemplatePageSelectAdapter;
import app.util.ToastHelper;

import java.util.List;

public class FavoriteBookListener implements TemplatePageSelectAdapter.PageActionListener {
    public final FavoriteBookDetailsActivity activity;

    public FavoriteBookListener(FavoriteBookDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageClick(View view, int position, List<WorkItemSelectEntity> items, List<TemplatePageDTO> pages, long bookId, String bookName) {
        // The browser opens at the tapped position within pages, so the position must index that
        // list.
        PicturesBrowserActivity.start(activity.activity, position, pages, bookId, bookName);
    }

    @Override
    public void onSelectLimitReached(View view, int position, boolean selected, int maxCount) {
        // With maxCount 9, for example, the toast format string receives 9 in its placeholder.
        ToastHelper.showError(this.activity.activity, String.format(activity.getString(R.string.toast_favorite_book_max_error), maxCount));
    }

    @Override
    public void onSelectionChanged(View view, int position, boolean selected, int maxCount) {
        // notifyDataSetChanged rebinds every row, and only after that is the OK button state
        // computed again.
        FavoriteBookDetailsActivity.getAdapter(activity).notifyDataSetChanged();
        FavoriteBookDetailsActivity.refreshOkButton(activity);
    }
}
