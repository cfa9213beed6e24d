/*
 * Receives the saved path of a processed image, adds it as a FileEntry to the activity's selected
 * media, and refreshes the image grid.
 */
package app.feedback;

import com.teltator.teacher.feed_back.FeedbackActivity;

import app.workfile.model.FileEntry;

import io.reactivex.functions.Consumer;

import java.io.File;

public class ImageAddConsumer implements Consumer<String> {

    private final FeedbackActivity activity;
    private final boolean addImage;

    public ImageAddConsumer(FeedbackActivity activity, boolean addImage) {
        this.activity = activity;
        this.addImage = addImage;
    }

    @Override
    public void accept(String newImagePath) throws Exception {
        FeedbackActivity.getSelectedMedia(activity).add(new FileEntry(new File(newImagePath)));
        FeedbackActivity.getImageAdapter(activity).notifyDataSetChanged();
        // The processing HUD is dismissed only when addImage is set and the HUD is still showing,
        // so a HUD that is already gone is left alone.
        if (addImage && FeedbackActivity.getProcessingHud(activity).isShowing()) {
            FeedbackActivity.getProcessingHud(activity).dismiss();
        }
    }
}
