/*
 * Glide target for the second crop of a combined question: it shows the drawable in the owner's
 * secondaryTopicImage, with the view's height recomputed to match the drawable's aspect ratio.
 */
package app.tutoring;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class SecondaryCropTarget extends SimpleTarget<Drawable> {
    public final TutoringFragment owner;
    public SecondaryCropTarget(TutoringFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        ViewGroup.LayoutParams params = owner.secondaryTopicImage.getLayoutParams();
        // Float division keeps the fraction until the final cast: a 900×250 drawable in a 300 px
        // wide view gives 300/900*250 = 83.3, truncated to 83.
        params.height = (int) ((float) owner.secondaryTopicImage.getWidth() / (float) width * height);
        owner.secondaryTopicImage.setLayoutParams(params);
        owner.secondaryTopicImage.setImageDrawable(drawable);
    }
}
