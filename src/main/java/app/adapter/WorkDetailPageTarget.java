/*
 * Glide target that passes a loaded page bitmap, its question signs and a handwriting string to a
 * WorkStudentDetailView in one setWorkImg call. Unlike PageImageTarget, the handwriting is a plain
 * String fixed when the target is built, and nothing happens when the load is cleared.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.teltator.teacher.view.WorkStudentDetailView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class WorkDetailPageTarget extends CustomTarget<Drawable> {

    private final WorkStudentDetailPagerAdapter owner;
    private final WorkStudentDetailView view;
    private final List questionSigns;
    private final String handwritingText;

    public WorkDetailPageTarget(WorkStudentDetailPagerAdapter owner, WorkStudentDetailView view, List questionSigns, String handwritingText) {
        this.owner = owner;
        this.view = view;
        this.questionSigns = questionSigns;
        this.handwritingText = handwritingText;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // Only a BitmapDrawable works here; other Drawable types make the cast throw.
        BitmapDrawable bms = (BitmapDrawable) drawable;
        Bitmap bm = bms.getBitmap();

        view.setWorkImg(bm, questionSigns, handwritingText);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
