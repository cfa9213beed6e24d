/*
 * Chooses which book page to open after the favourite-book query for the given book type returns.
 * Every outcome opens the favourite-book page with the same work items, type, subject and grade,
 * except a successful answer with no favourites, which opens the all-books page for a result.
 */
package app.assignwork.callback;

import android.app.Activity;

import com.teltator.teacher.activity.AllBookActivity;
import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;
import com.teltator.teacher.favorite_book.NewFavoriteBookActivity;

import app.http.LoadingObserver;

import java.util.List;
import java.util.Objects;

public class TemplateBookCallback extends LoadingObserver<List<TemplateBookCollectionDTO>> {

    public final NewArrangeWorkActivity arrangeActivity;
    public final Integer bookType;

    public TemplateBookCallback(final NewArrangeWorkActivity arrangeWorkActivity, final Activity activity, final boolean loading, final Integer type) {
        super(activity, loading);
        arrangeActivity = arrangeWorkActivity;
        bookType = type;
    }

    @Override
    public void onSuccess(int code, String message, List<TemplateBookCollectionDTO> data) {
        // Every path that reaches the final start assigns this first, so it is not null there.
        Activity activity = null;
        if (code == 0) {
            // 没有收藏时打开全部书籍页
            if (Objects.isNull(data) || data.size() == 0) {
                // Started for a result with request code 3; the return skips the favourite page
                // below.
                AllBookActivity.startForResult(NewArrangeWorkActivity.getUploadActivity(arrangeActivity), 3, NewArrangeWorkActivity.getWorkItems(arrangeActivity), bookType, NewArrangeWorkActivity.getSubjectId(arrangeActivity), NewArrangeWorkActivity.getGradeId(arrangeActivity));
                return;
            } else {
                activity = NewArrangeWorkActivity.getFileActivity(arrangeActivity);
            }
        } else {
            // A non-zero code still falls through to the favourite page, only started from a
            // different activity handle.
            activity = NewArrangeWorkActivity.getVoiceActivity(arrangeActivity);
        }
        NewFavoriteBookActivity.start(activity, 3, NewArrangeWorkActivity.getWorkItems(arrangeActivity), bookType, NewArrangeWorkActivity.getSubjectId(arrangeActivity), NewArrangeWorkActivity.getGradeId(arrangeActivity));
    }

    /**
     * A failed request also opens the favourite page.
     */
    @Override
    public void onError(String errorMessage) {
        NewFavoriteBookActivity.start(NewArrangeWorkActivity.getCustomActivity(arrangeActivity), 3, NewArrangeWorkActivity.getWorkItems(arrangeActivity), bookType, NewArrangeWorkActivity.getSubjectId(arrangeActivity), NewArrangeWorkActivity.getGradeId(arrangeActivity));
    }

}
