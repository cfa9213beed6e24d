package app.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

/**
 * Full-screen preview of a question's crop over a dimmed background: the cover image, and below it
 * the second crop when there is one. A tap anywhere closes it.
 */
public class ImagePopup extends PopupWindow {

    public ImagePopup(Activity activity, Bitmap cover, Bitmap thumbnail) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout images = new LinearLayout(activity);
        images.setOrientation(LinearLayout.VERTICAL);
        images.setGravity(Gravity.CENTER);
        addImage(activity, images, cover);
        // The second crop is null when the question fits on one image.
        addImage(activity, images, thumbnail);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setFillViewport(true);
        scrollView.addView(images, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.setOnClickListener(v -> dismiss());
        images.setOnClickListener(v -> dismiss());
        setContentView(scrollView);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC000000")));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public final void addImage(Activity activity, LinearLayout images, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(v -> dismiss());
        images.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
