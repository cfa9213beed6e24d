/*
 * Forwards a debounced click on a favorite-preview view to the activity's onViewClicked, passing
 * the clicked view so the activity can tell which control fired.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.PreviewFavoriteActivity;
import com.teltator.teacher.activity.PreviewFavoriteActivity_ViewBinding;

public class PreviewFavoriteClick extends DebouncingOnClickListener {
    public final PreviewFavoriteActivity_ViewBinding binding;
    public final PreviewFavoriteActivity activity;

    public PreviewFavoriteClick(PreviewFavoriteActivity_ViewBinding binding, PreviewFavoriteActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife calls this only for clicks that are not rapid repeats.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
