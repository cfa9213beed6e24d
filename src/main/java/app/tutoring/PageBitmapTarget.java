/*
 * Glide target for a ScaleImageFragment page. When the image arrives, it passes the bitmap and the
 * fragment's questions to the scale view, with no handwriting and both display flags false. If the
 * fragment has no question data yet, the bitmap is not shown.
 */
package app.tutoring;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * PageBitmap
 */

public class PageBitmapTarget extends CustomTarget<Drawable> {


    public final ScaleImageFragment page;

    public PageBitmapTarget(ScaleImageFragment ppt) {
        this.page = ppt;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Bitmap bitmap = ((BitmapDrawable)resource).getBitmap();

        if (ScaleImageFragment.getQuestionData(page) != null){
            ScaleImageFragment.getScaleImageView(page).setData(bitmap,ScaleImageFragment.getQuestionData(page).questions,null,false,false);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
