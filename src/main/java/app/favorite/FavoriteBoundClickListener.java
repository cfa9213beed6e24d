/*
 * Debounced click listener that hands the clicked view to the activity's onViewClicked.
 * ButterKnife's base class shares one enabled flag across all its listeners, so a click that
 * arrives before the main thread re-enables it is dropped.
 */
package app.favorite;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.favorite_book.NewFavoriteBookActivity;
import com.teltator.teacher.favorite_book.NewFavoriteBookActivity_ViewBinding;

public class FavoriteBoundClickListener extends DebouncingOnClickListener {
	public final NewFavoriteBookActivity_ViewBinding binding;
	public final NewFavoriteBookActivity activity;

	public FavoriteBoundClickListener(NewFavoriteBookActivity_ViewBinding binding, NewFavoriteBookActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View p0) {
		activity.onViewClicked(p0);
	}
}
