/*
 * Handles the editable image grid on the feedback screen. The add tile opens the pick dialog. A
 * delete removes the media at that position and refreshes the grid. A tap opens the browse screen.
 */
package app.feedback;

import android.view.View;

import com.teltator.teacher.feed_back.FeedBackBrowseActivity;
import com.teltator.teacher.feed_back.FeedbackActivity;

import app.adapter.FeedbackImageAdapter;
import app.workfile.model.FileSource;

import java.util.ArrayList;
import java.util.List;

public class ImageListListener implements FeedbackImageAdapter.FeedbackImageListener {
    private final FeedbackActivity activity;

    public ImageListListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        FeedbackActivity.showPickDialog(activity);
    }

    @Override
    public void onDeleteClick(int position) {
        FeedbackActivity.getSelectedMedia(activity).remove(position);
        FeedbackActivity.getImageAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each selected item's location is copied into a new list, so the browse screen gets plain
        // path strings and opens at the tapped position.
        List<FileSource> selectedMedia = (List<FileSource>) FeedbackActivity.getSelectedMedia(activity);
        ArrayList<String> images = new ArrayList<>();
        for (FileSource source : selectedMedia) {
            images.add(source.getLocation());
        }
        FeedBackBrowseActivity.start(activity, position, images);
    }
}
