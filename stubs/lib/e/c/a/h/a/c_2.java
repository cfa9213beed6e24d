// Stand-in for Glide's CustomTarget (com.bumptech.glide.request.target.CustomTarget), under the
// name and member names the code uses: a(resource, transition) = onResourceReady,
// a(errorDrawable) = onLoadFailed, c_4(placeholder) = onLoadCleared.
package e.c.a.h.a;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

import e.c.a.h.b.b_2;

public abstract class c_2<Z> implements Target<Z> {
    public c_2() {
    }

    public abstract void a(Z resource, b_2<? super Z> transition);

    public void a(Drawable errorDrawable) {
    }

    public abstract void c_4(Drawable placeholder);

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        a(errorDrawable);
    }

    @Override
    public void onResourceReady(Z resource, b_2<? super Z> transition) {
        a(resource, transition);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        c_4(placeholder);
    }
}
