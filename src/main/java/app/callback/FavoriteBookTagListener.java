/*
 * Makes the book name tags behave as a single choice and loads the chosen book. A tap first resets
 * every selected tag: main text color, deselected in both the container and the view. It then
 * marks the tapped tag with white text. The tapped position is stored as the activity's selected
 * index and used to look up the book collection entry. Status 2 shows an error toast and empties
 * the page list. Any other status hands the book id and name to the adapter, then loads that
 * book's pages. Long clicks, cross clicks and drags are ignored.
 */
package app.callback;

import androidx.core.content.ContextCompat;

import co.lujun.androidtagview.TagView;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.FavoriteBookActivity;

import app.util.ToastHelper;

import java.util.List;

public class FavoriteBookTagListener implements TagView.OnTagClickListener {


    /**
     * activity
     */
    public final FavoriteBookActivity activity;


    public FavoriteBookTagListener(FavoriteBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(int position, String text) {
        List<Integer> positions = this.activity.tclBookNames.getSelectedTagViewPositions();
        // A null or empty selection list skips the reset loop, as on the first tap.
        if (positions != null && positions.size() > 0) {
            // 取消上次选择
            for (int item : positions) {
                int mdnColor = ContextCompat.getColor(this.activity.activity, R.color.text_main);
                TagView selectedView = this.activity.tclBookNames.getTagView(item);
                selectedView.setTagTextColor(mdnColor);
                // Both the container's selection and the view's own selected flag are cleared, so
                // the two stay in step; the new tag below is set in both places the same way.
                this.activity.tclBookNames.deselectTagView(item);
                selectedView.setSelected(false);
            }
        }

        // 设置新click
        int whiteColor = ContextCompat.getColor(this.activity.activity, R.color.white);
        TagView tagView = this.activity.tclBookNames.getTagView(position);
        tagView.setTagTextColor(whiteColor);
        this.activity.tclBookNames.selectTagView(position);
        tagView.setSelected(true);

        // 设置选择的索引
        FavoriteBookActivity.setSelectedIndex(this.activity, position);
        // The index just stored is read back, so it equals position; the collection must hold an
        // entry at that index or get throws.
        byte status = FavoriteBookActivity.getBookCollections(this.activity).get(FavoriteBookActivity.getSelectedIndex(this.activity)).getBookStatus();
        if (status == 2) {
            ToastHelper.showError(this.activity, "\u7ec3\u4e60\u518c\u5df2\u4e0b\u67b6");
            // Clearing the shared page list and notifying the adapter leaves the grid empty rather
            // than showing the pages of the previously chosen book.
            FavoriteBookActivity.getPages(this.activity).clear();
            FavoriteBookActivity.getAdapter(this.activity).notifyDataSetChanged();
        } else {
            Long bookId = FavoriteBookActivity.getBookCollections(this.activity).get(FavoriteBookActivity.getSelectedIndex(this.activity)).getId();
            String bookName = FavoriteBookActivity.getBookCollections(this.activity).get(FavoriteBookActivity.getSelectedIndex(this.activity)).getName();
            // 记录练习本信息
            FavoriteBookActivity.getAdapter(this.activity).setBookId(bookId);
            FavoriteBookActivity.getAdapter(this.activity).setBookName(bookName);
            // The adapter receives the id and name before loading, so it already holds this book's
            // details when the new pages arrive.
            FavoriteBookActivity.loadBookPages(this.activity, bookId, bookName);
        }
    }

    @Override
    public void onTagLongClick(int position, String text) {
        // nothing
    }

    @Override
    public void onTagCrossClick(int position) {
        // nothing
    }

    @Override
    public void onSelectedTagDrag(int position, String text) {
        // nothing
    }
}
