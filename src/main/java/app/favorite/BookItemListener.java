/*
 * Routes taps and long presses on favorite book covers. The last position in the activity's book
 * list is a special entry. Tapping it opens the full book list for the activity's subject and
 * grade, and long-pressing it is ignored. A tap on any other position opens that book's details.
 */
package app.favorite;

import android.view.View;

import com.teltator.teacher.activity.AllBookActivity;
import com.teltator.teacher.activity.FavoriteBookDetailsActivity;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;
import com.teltator.teacher.favorite_book.NewFavoriteBookActivity;

public class BookItemListener implements CoverAdapter.OnItemActionListener {

	public final NewFavoriteBookActivity activity;

	public BookItemListener(NewFavoriteBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View v, int position, TemplateBookCollectionDTO book) {
		if (position == NewFavoriteBookActivity.getBooks(activity).size() - 1) {
			AllBookActivity.start(NewFavoriteBookActivity.getPageActivity(activity),
					NewFavoriteBookActivity.getSubjectId(activity), NewFavoriteBookActivity.getGradeId(activity));
		} else {
			FavoriteBookDetailsActivity.start(NewFavoriteBookActivity.getWindowActivity(activity),
					NewFavoriteBookActivity.class.getSimpleName(), book.getId(), book.getName());
		}
	}

	@Override
	public void onItemLongClick(View v, int position, TemplateBookCollectionDTO book) {
		if (position != NewFavoriteBookActivity.getBooks(activity).size() - 1) {
			// Stored on the activity so that the delete in AddBookClickListener acts on this book.
			NewFavoriteBookActivity.setSelectedPosition(activity, position);

			int[] loc = new int[2];
			v.getLocationOnScreen(loc);
			// Centers the popup over the pressed view. For example, a view at x=100 that is 300
			// wide, with a popup 200 wide, gives x = 100 + (300 - 200) / 2 = 150.
			activity.removePopup.showAtLocation(v, 0,
					loc[0] + (v.getWidth() - activity.removePopup.getWidth()) / 2,
					loc[1] + (v.getHeight() - activity.removePopup.getHeight()) / 2);
		}
	}
}
