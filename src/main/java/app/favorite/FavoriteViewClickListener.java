/*
 * Debounced listener that forwards the clicked view to the activity's onViewClicked. ButterKnife's
 * shared enabled flag drops a second click that arrives before the main thread re-enables it.
 */
package app.favorite;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.favorite_book.NewFavoriteBookActivity;
import com.teltator.teacher.favorite_book.NewFavoriteBookActivity_ViewBinding;

public class FavoriteViewClickListener extends DebouncingOnClickListener {
	public final NewFavoriteBookActivity_ViewBinding binding;
	public final NewFavoriteBookActivity activity;

	public FavoriteViewClickListener(NewFavoriteBookActivity_ViewBinding binding, NewFavoriteBookActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View p0) {
		activity.onViewClicked(p0);
	}
}
