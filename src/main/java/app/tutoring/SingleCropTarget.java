package app.tutoring;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import e.c.a.h.a.g_2;
import e.c.a.h.b.b_2;

/**
 * Used when the question is not combined. The single crop fills the view width and the height
 * keeps the drawable's ratio: 800x400 in a 400-wide view gives height 200.
 */
public class SingleCropTarget extends g_2<Drawable> {
    public final TutoringFragment owner;
    public SingleCropTarget(TutoringFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(Drawable drawable, b_2<? super Drawable> transition) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        ViewGroup.LayoutParams params = owner.topicImage.getLayoutParams();
        params.height = (int) ((float) owner.topicImage.getWidth() / (float) width * height);
        owner.topicImage.setLayoutParams(params);
        owner.topicImage.setImageDrawable(drawable);
    }
}
