/*
 * Passes each accepted click, with its view, to the activity's onViewClicked. The ButterKnife base
 * class drops any click that comes in before its shared flag is re-enabled on the main thread.
 */
package app.favorite;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.favorite_book.NewFavoriteBookActivity;
import com.teltator.teacher.favorite_book.NewFavoriteBookActivity_ViewBinding;

public class FavoriteDebouncedClickListener extends DebouncingOnClickListener {
	public final NewFavoriteBookActivity_ViewBinding binding;
	public final NewFavoriteBookActivity activity;

	public FavoriteDebouncedClickListener(NewFavoriteBookActivity_ViewBinding binding, NewFavoriteBookActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View p0) {
		activity.onViewClicked(p0);
	}
}
