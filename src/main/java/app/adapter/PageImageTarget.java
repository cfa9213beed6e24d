/*
 * Glide target that hands a loaded page image to a NewWorkPageView once the download finishes.
 * WorkPagerAdapter builds one per page with the question signs and a handwriting buffer it filled
 * before starting the load. The target reads back which kind of page list the adapter holds to
 * choose the matching setData overload, and in student mode also passes the adapter's teacher
 * flag.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.teltator.teacher.view.NewWorkPageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class PageImageTarget extends CustomTarget<Drawable> {

    private final WorkPagerAdapter owner;
    private final NewWorkPageView view;
    private final List questionSigns;
    private final StringBuffer handwritingBuffer;

    public PageImageTarget(WorkPagerAdapter owner, NewWorkPageView view, List questionSigns, StringBuffer handwritingBuffer) {
        this.owner = owner;
        this.view = view;
        this.questionSigns = questionSigns;
        this.handwritingBuffer = handwritingBuffer;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // The cast assumes Glide delivered a BitmapDrawable; any other Drawable type throws
        // ClassCastException here.
        BitmapDrawable bms = (BitmapDrawable) drawable;
        Bitmap bm = bms.getBitmap();

        if (WorkPagerAdapter.getTemplatePages(owner) != null) {
            view.setData(bm, questionSigns);
        } else if ( WorkPagerAdapter.getStudentPages(owner) != null) {
            view.setData(bm, questionSigns, WorkPagerAdapter.isTeacherMode(owner), handwritingBuffer.toString());
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
