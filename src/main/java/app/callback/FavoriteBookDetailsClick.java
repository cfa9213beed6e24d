/*
 * Sends a debounced click on a favorite-book details view to the activity's onViewClicked, passing
 * the view so the activity can tell which control was pressed.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.FavoriteBookDetailsActivity;
import com.teltator.teacher.activity.FavoriteBookDetailsActivity_ViewBinding;

public class FavoriteBookDetailsClick extends DebouncingOnClickListener {
    public final FavoriteBookDetailsActivity_ViewBinding binding;
    public final FavoriteBookDetailsActivity activity;

    public FavoriteBookDetailsClick(FavoriteBookDetailsActivity_ViewBinding binding, FavoriteBookDetailsActivity activity) {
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
