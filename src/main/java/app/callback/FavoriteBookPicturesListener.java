/*
 * Receives page actions from a TemplatePageSelectAdapter and routes them into
 * FavoriteBookActivity. A selection change redraws the adapter and refreshes the done button. A
 * page tap opens the picture browser. Reaching the selection cap shows an error toast with the
 * limit. The listener reaches the activity's adapter and helpers through static accessors that
 * take the activity.
 */
package app.callback;

import android.view.View;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.FavoriteBookActivity;
import com.teltator.teacher.activity.PicturesBrowserActivity;
import com.teltator.teacher.basemodule.dto.TemplatePageDTO;
import com.teltator.teacher.model.WorkItemSelectEntity;

import app.adapter.TemplatePageSelectAdapter;
import app.util.ToastHelper;

import java.util.List;

public class FavoriteBookPicturesListener implements TemplatePageSelectAdapter.PageActionListener {

    /**
     * activity
     */
    public final FavoriteBookActivity activity;

    public FavoriteBookPicturesListener(FavoriteBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(View view, int position, boolean selected, int beforePosition) {
        // position, selected and beforePosition are not used; a full data-set refresh redraws
        // every row whose selected state may have changed.
        FavoriteBookActivity.getAdapter(this.activity).notifyDataSetChanged();
        // 更新完成按钮
        FavoriteBookActivity.updateOkButton(this.activity);
    }

    /**
     * The browser receives the whole page model list, the tapped position, and the book id and
     * name.
     */
    @Override
    public void onPageClick(View view, int position, List<WorkItemSelectEntity> items, List<TemplatePageDTO> models, long bookId, String bookName) {
        // 浏览图片
        PicturesBrowserActivity.start(this.activity.activity, position, models, bookId, bookName);
    }

    @Override
    public void onSelectLimitReached(View view, int position, boolean selected, int maxPictures) {
        // String.format puts the limit into the resource template, so maxPictures 9 yields the
        // message with 9 in the placeholder.
        ToastHelper.showError(this.activity.activity, String.format(this.activity.getString(R.string.toast_favorite_book_max_error), maxPictures));
    }
}
