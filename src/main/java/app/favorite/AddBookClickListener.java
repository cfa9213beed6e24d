/*
 * Click handler that first dismisses the activity's remove popup and then deletes the favorite at
 * the position the activity currently holds as selected.
 */
package app.favorite;

import android.view.View;

import com.teltator.teacher.favorite_book.NewFavoriteBookActivity;

public class AddBookClickListener implements View.OnClickListener {

	public final NewFavoriteBookActivity activity;

	public AddBookClickListener(NewFavoriteBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.removePopup.dismiss();
		NewFavoriteBookActivity.deleteFavorite(activity, NewFavoriteBookActivity.getSelectedPosition(activity));
	}
}
