/*
 * Glide target for the first crop of a combined question: it shows the drawable in the owner's
 * topicImage after resizing the view's height to keep the drawable's aspect ratio.
 */
package app.tutoring;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class PrimaryCropTarget extends SimpleTarget<Drawable> {
    public final TutoringFragment owner;
    public PrimaryCropTarget(TutoringFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        ViewGroup.LayoutParams params = owner.topicImage.getLayoutParams();
        // The height follows the view's current width: a 400×300 drawable in an 800 px wide view
        // gets 800/400*300 = 600.
        params.height = (int) ((float) owner.topicImage.getWidth() / (float) width * height);
        owner.topicImage.setLayoutParams(params);
        owner.topicImage.setImageDrawable(drawable);
    }
}
