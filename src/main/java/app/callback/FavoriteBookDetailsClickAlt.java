/*
 * Forwards a debounced click on a favorite-book details view to the activity's onViewClicked with
 * the clicked view, leaving the choice of action to the activity.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.FavoriteBookDetailsActivity;
import com.teltator.teacher.activity.FavoriteBookDetailsActivity_ViewBinding;

public class FavoriteBookDetailsClickAlt extends DebouncingOnClickListener {
    public final FavoriteBookDetailsActivity_ViewBinding binding;
    public final FavoriteBookDetailsActivity activity;

    public FavoriteBookDetailsClickAlt(FavoriteBookDetailsActivity_ViewBinding binding, FavoriteBookDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife reaches doClick only for clicks that are not rapid repeats.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
