/*
 * Keeps the crop corners in bitmap coordinates and maps them to view coordinates, through the
 * image matrix and then the padding, both for drawing and for finding the touched corner. While a
 * corner is dragged, the touch point goes the other way: padding is removed, the inverse matrix
 * applied, and the result clamped to the drawable's size. setImageToCrop has to be called first;
 * until there are exactly four corners and a drawable, onDraw adds nothing and touches go to
 * ImageView. canRightCrop judges the outline by the signs of cross products at its corners.
 */
package com.teltator.teacher.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a photo with a four-cornered crop outline over it. The corners, in bitmap pixels and
 * clockwise from top-left, are set with the image and moved by dragging the nearest one.
 */
public class CropImageView extends ImageView {

    /**
     * Copies of the caller's points, so dragging never changes the caller's array; null until
     * setImageToCrop.
     */
    public Point[] cropPoints;
    /**
     * Draws the edges and the outline of each corner circle; pointPaint fills the circles.
     */
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Index of the corner being dragged, or -1. */
    public int dragIndex = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#2D87FA"));
        // A 2dp stroke, for example 6 pixels at density 3.
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(Color.WHITE);
    }

    public void setImageToCrop(Bitmap bitmap, Point[] points) {
        setImageBitmap(bitmap);
        // The array length comes from the caller, so anything other than four points is stored but
        // never drawn or dragged.
        cropPoints = new Point[points.length];
        for (int i = 0; i < points.length; i++) {
            cropPoints[i] = new Point(points[i]);
        }
        invalidate();
    }

    /**
     * The live array: its Points are the ones dragging changes.
     */
    public Point[] getCropPoints() {
        return cropPoints;
    }

    /**
     * The outline can be cropped to when it has four corners that make a convex shape, turning the
     * same way at every corner.
     */
    public boolean canRightCrop() {
        if (cropPoints == null || cropPoints.length != 4) {
            return false;
        }
        // Stays 0 until the first corner sets which way the outline turns.
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            Point a = cropPoints[i];
            Point b = cropPoints[(i + 1) % 4];
            Point c = cropPoints[(i + 2) % 4];
            // Cross product of edge a→b and edge b→c; the long casts keep large coordinates from
            // overflowing. For the square (0,0),(10,0),(10,10),(0,10), the corner at i=0 gives
            // 10·10 − 0·0 = 100, and all four are positive, so the result is true.
            long cross = (long) (b.x - a.x) * (c.y - b.y) - (long) (b.y - a.y) * (c.x - b.x);
            // Three corners in a line, or two equal corners, give zero and are rejected.
            if (cross == 0) {
                return false;
            }
            int s = cross > 0 ? 1 : -1;
            if (sign != 0 && s != sign) {
                return false;
            }
            sign = s;
        }
        return true;
    }

    /** Maps bitmap points to view points through the image matrix and padding. */
    public float[] toView(Point[] points) {
        // Interleaved x,y pairs, the layout mapPoints expects.
        float[] xy = new float[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            xy[i * 2] = points[i].x;
            xy[i * 2 + 1] = points[i].y;
        }
        // The image matrix places the drawable inside the padded content area, so the padding is
        // added after it.
        getImageMatrix().mapPoints(xy);
        for (int i = 0; i < points.length; i++) {
            xy[i * 2] += getPaddingLeft();
            xy[i * 2 + 1] += getPaddingTop();
        }
        return xy;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing extra until four corners and a drawable exist, because toView and the
        // indexing below assume four points.
        if (cropPoints == null || cropPoints.length != 4 || getDrawable() == null) {
            return;
        }
        float[] xy = toView(cropPoints);
        float radius = 8 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            canvas.drawLine(xy[i * 2], xy[i * 2 + 1], xy[j * 2], xy[j * 2 + 1], linePaint);
        }
        // Circles are drawn after the lines so they cover the line ends: filled white first, then
        // outlined.
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(xy[i * 2], xy[i * 2 + 1], radius, pointPaint);
            canvas.drawCircle(xy[i * 2], xy[i * 2 + 1], radius, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropPoints == null || cropPoints.length != 4 || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the corner nearest the touch by squared distance, which gives the same
                // order as true distance without a square root. There is no distance limit, so a
                // touch anywhere grabs some corner.
                float[] xy = toView(cropPoints);
                float best = Float.MAX_VALUE;
                dragIndex = -1;
                for (int i = 0; i < 4; i++) {
                    float dx = xy[i * 2] - event.getX();
                    float dy = xy[i * 2 + 1] - event.getY();
                    float d = dx * dx + dy * dy;
                    if (d < best) {
                        best = d;
                        dragIndex = i;
                    }
                }
                // Consuming the down event is what makes the later move and up events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragIndex >= 0) {
                    // Undoes toView in reverse order: padding is removed first, then the inverse
                    // image matrix is applied.
                    Matrix inverse = new Matrix();
                    getImageMatrix().invert(inverse);
                    float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
                    inverse.mapPoints(p);
                    // The clamp range is inclusive: with an intrinsic width of 1000, a touch that
                    // maps to x 1012.6 rounds to 1013 and is stored as 1000.
                    int maxX = getDrawable().getIntrinsicWidth();
                    int maxY = getDrawable().getIntrinsicHeight();
                    cropPoints[dragIndex].set(Math.max(0, Math.min(maxX, Math.round(p[0]))),
                            Math.max(0, Math.min(maxY, Math.round(p[1]))));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared so that move events arriving without a new down leave the corners alone.
                dragIndex = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
