// Stand-in for Glide's SimpleTarget (com.bumptech.glide.request.target.SimpleTarget), under the
// name the code uses: only a(resource, transition) = onResourceReady is left to subclasses.
package e.c.a.h.a;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

import e.c.a.h.b.b_2;

public abstract class g_2<Z> implements Target<Z> {
    public g_2() {
    }

    public abstract void a(Z resource, b_2<? super Z> transition);

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onResourceReady(Z resource, b_2<? super Z> transition) {
        a(resource, transition);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
