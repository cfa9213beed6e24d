// Stand-in for RoundedImageView (com.makeramen:roundedimageview, an AAR with its own resources):
// an ImageView whose image is clipped to rounded corners, or to an oval, as its layout attributes
// riv_corner_radius and riv_oval say.
package com.makeramen.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * Attributes are read by name from the raw set, and only riv_corner_radius and riv_oval count.
 * RoundedImageView rounds the drawable itself and can also draw borders, but this view clips the
 * canvas and ignores riv_border_width, riv_border_color and per-corner radii.
 */
public class RoundedImageView extends ImageView {
    private float cornerRadius;
    private boolean oval;
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("riv_corner_radius".equals(name)) {
                    cornerRadius = dimension(attrs.getAttributeValue(i));
                } else if ("riv_oval".equals(name)) {
                    oval = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }
    }

    private float dimension(String value) {
        if (value == null) {
            return 0f;
        }
        try {
            if (value.endsWith("dip") || value.endsWith("dp")) {
                float dp = Float.parseFloat(value.replace("dip", "").replace("dp", ""));
                return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
            }
            if (value.endsWith("px")) {
                return Float.parseFloat(value.substring(0, value.length() - 2));
            }
            if (value.startsWith("@")) {
                return getResources().getDimension(Integer.parseInt(value.substring(1)));
            }
            return Float.parseFloat(value);
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius <= 0f && !oval) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        clip.reset();
        if (oval) {
            clip.addOval(bounds, Path.Direction.CW);
        } else {
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
