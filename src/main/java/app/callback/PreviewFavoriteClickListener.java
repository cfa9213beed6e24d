/*
 * Forwards debounced clicks from views bound on the favorite-preview screen to that activity's
 * onViewClicked with the clicked view, so one handler can branch by view; the binding is held but
 * not read.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.PreviewFavoriteActivity;
import com.teltator.teacher.activity.PreviewFavoriteActivity_ViewBinding;

public class PreviewFavoriteClickListener extends DebouncingOnClickListener {
    public final PreviewFavoriteActivity_ViewBinding viewBinding;
    public final PreviewFavoriteActivity activity;

    public PreviewFavoriteClickListener(PreviewFavoriteActivity_ViewBinding viewBinding,
            PreviewFavoriteActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
