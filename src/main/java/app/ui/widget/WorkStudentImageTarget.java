/*
 * Glide target for a WorkStudentPageView that draws nothing itself. It takes the bitmap from the
 * loaded drawable, which must be a BitmapDrawable, and hands it with list and tag to
 * view.setWorkImg. When Glide clears the load, the drawable it passes replaces the image on pvImg
 * so the released bitmap is no longer shown.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.teltator.teacher.view.WorkStudentPageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class WorkStudentImageTarget extends CustomTarget<Drawable> {

    public final WorkStudentPageView view;
    public final String tag;
    public final List list;

    public WorkStudentImageTarget(WorkStudentPageView view, List list, String tag) {
        this.view = view;
        this.list = list;
        this.tag = tag;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Bitmap readImg = ((BitmapDrawable) resource).getBitmap();
        view.setWorkImg(readImg, list, tag);
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {
        view.pvImg.setImageDrawable(errorDrawable);
    }
}
