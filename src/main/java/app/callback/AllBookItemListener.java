/*
 * Reacts to taps on a template book row in AllBookActivity's list. Tapping the cover opens the
 * book details screen. Tapping the add button toggles the book's collected state by calling the
 * activity's cancel or collect request with the row position and book id.
 */
package app.callback;

import android.util.Log;
import android.view.View;

import com.teltator.teacher.activity.AllBookActivity;
import com.teltator.teacher.activity.FavoriteBookDetailsActivity;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;

import app.adapter.TemplateBookAdapter;
import app.http.ApiClient;

public class AllBookItemListener implements TemplateBookAdapter.TemplateBookListener {

    public final AllBookActivity activity;

    public AllBookItemListener(AllBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCoverClick(View view, int position, TemplateBookCollectionDTO templateBookDTO) {
        // Passes AllBookActivity's simple class name as the caller tag, together with the book's
        // id and name.
        FavoriteBookDetailsActivity.start(
            activity.activity,
            AllBookActivity.class.getSimpleName(),
            templateBookDTO.getId(),
            templateBookDTO.getName()
        );
    }

    @Override
    public void onAddClick(View view, int position, TemplateBookCollectionDTO templateBookDTO) {
        // Logs the whole DTO at error level under the AllBookActivity tag, serialised to JSON by
        // the shared Gson instance.
        Log.e("AllBookActivity", ApiClient.getGson().toJson(templateBookDTO));
        // Position and id are stored on the activity first, and both branches below read them back
        // through the getters, so the request always uses the activity's stored values.
        AllBookActivity.setPosition(activity, position);
        AllBookActivity.setSelectedBookId(activity, templateBookDTO.getId());
        // A true collected status calls cancelCollect, and false calls collectBook.
        if(templateBookDTO.getCollectedStatus()){
            AllBookActivity.cancelCollect(activity,
                AllBookActivity.getPosition(activity),
                AllBookActivity.getSelectedBookId(activity));
        }else {
            AllBookActivity.collectBook(activity,
                AllBookActivity.getPosition(activity),
                AllBookActivity.getSelectedBookId(activity));
        }
    }
}
