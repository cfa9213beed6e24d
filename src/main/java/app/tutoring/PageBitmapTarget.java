package app.tutoring;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import e.c.a.h.a.c_2;
import e.c.a.h.b.b_2;

/**
 * PageBitmap
 */

public class PageBitmapTarget extends c_2<Drawable> {


    public final ScaleImageFragment page;

    public PageBitmapTarget(ScaleImageFragment ppt) {
        this.page = ppt;
    }

    @Override
    public void a(Drawable resource, b_2<? super Drawable> transition) {
        // The cast assumes the loader delivers a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable)resource).getBitmap();

        // Without question data the bitmap is never set on the view.
        if (ScaleImageFragment.getQuestionData(page) != null){
            // Passes no handwriting, and both display flags are false.
            ScaleImageFragment.getScaleImageView(page).setData(bitmap,ScaleImageFragment.getQuestionData(page).questions,null,false,false);
        }
    }

    @Override
    public void c_4(Drawable placeholder) {

    }
}
