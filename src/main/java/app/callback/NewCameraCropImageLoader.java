/*
 * Runnable that finishes the crop step on NewCameraCropActivity. It dismisses the progress
 * display, hides the crop container, decodes the image file at the activity's file path, shows the
 * image in the picture view with the tag container, and clears the cropping flag.
 */
package app.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.teltator.teacher.activity.NewCameraCropActivity;

import java.io.File;

public class NewCameraCropImageLoader implements Runnable {

    public final NewCameraCropActivity activity;

    public NewCameraCropImageLoader(NewCameraCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NewCameraCropActivity.dismissProgressFromActivity(activity);
        NewCameraCropActivity.getCropContainer(activity).setVisibility(View.GONE);
        //  Display final picture
        Bitmap cropped = BitmapFactory.decodeFile(new File(
                NewCameraCropActivity.getFilePath(activity)).getPath());
        NewCameraCropActivity.getPictureView(activity).setImageBitmap(cropped);
        NewCameraCropActivity.getTagImageContainer(activity).setVisibility(View.VISIBLE);
        // The flag is cleared last, only after the result is on screen.
        NewCameraCropActivity.setCropping(activity, false);
    }
}
