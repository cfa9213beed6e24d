/*
 * Glide target for a non-combined question's single crop: it puts the drawable into the owner's
 * topicImage and sets the view's height so the drawable keeps its proportions.
 */
package app.tutoring;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class SingleCropTarget extends SimpleTarget<Drawable> {
    public final TutoringFragment owner;
    public SingleCropTarget(TutoringFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        ViewGroup.LayoutParams params = owner.topicImage.getLayoutParams();
        // With a 500×1000 drawable and a 250 px wide view, the height becomes 250/500*1000 = 500,
        // which makes the view twice as tall as it is wide.
        params.height = (int) ((float) owner.topicImage.getWidth() / (float) width * height);
        owner.topicImage.setLayoutParams(params);
        owner.topicImage.setImageDrawable(drawable);
    }
}
