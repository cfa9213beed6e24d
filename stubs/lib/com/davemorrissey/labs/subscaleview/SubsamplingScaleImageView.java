// Stand-in for Subsampling Scale Image View (com.davemorrissey.labs:subscaleview, an AAR): a view
// that shows a bitmap at a scale and position, fitted to the view by the minimum scale type,
// panned by dragging, zoomed by pinching or double-tapping, and moved by setScaleAndCenter or an
// animation; a single tap is a click. Coordinates convert between the view and the source image.
// The whole bitmap is drawn (no tiling).
package com.davemorrissey.labs.subscaleview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class SubsamplingScaleImageView extends View {
    public static final int ORIENTATION_0 = 0;
    public static final int ORIENTATION_90 = 90;
    public static final int ORIENTATION_180 = 180;
    public static final int ORIENTATION_270 = 270;

    public static final int ZOOM_FOCUS_FIXED = 1;
    public static final int ZOOM_FOCUS_CENTER = 2;
    public static final int ZOOM_FOCUS_CENTER_IMMEDIATE = 3;

    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    public static final int SCALE_TYPE_CENTER_CROP = 2;
    public static final int SCALE_TYPE_CUSTOM = 3;
    public static final int SCALE_TYPE_START = 4;

    private Bitmap bitmap;
    private int sWidth;
    private int sHeight;
    private int orientation = ORIENTATION_0;
    private float scale;
    private final PointF vTranslate = new PointF();
    private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;
    private float maxScale = 2F;
    private boolean zoomEnabled = true;
    private boolean panEnabled = true;
    private boolean quickScaleEnabled = true;
    private float doubleTapZoomScale = 1F;
    private int doubleTapZoomDuration = 500;
    private int doubleTapZoomStyle = ZOOM_FOCUS_FIXED;
    private boolean readySent;
    private ImageViewState pendingState;
    private ValueAnimator animator;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!panEnabled || !readySent) {
                    return false;
                }
                vTranslate.offset(-distanceX, -distanceY);
                fitToBounds();
                invalidate();
                return true;
            }

            /** A tap that is not the start of a double tap is the view's click. */
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Here double-tap zoom is off whenever quick scale is off. In the library, turning
                // quick scale off only stops double-tap-and-drag zooming, and a double tap still
                // zooms at once.
                if (!zoomEnabled || !quickScaleEnabled || !readySent) {
                    return false;
                }
                float target = Math.min(maxScale, Math.max(doubleTapZoomScale, getMinScale()));
                boolean zoomIn = scale <= getMinScale() * 1.01F;
                PointF sCenter = viewToSourceCoord(e.getX(), e.getY());
                animateScaleAndCenter(zoomIn ? target : getMinScale(), zoomIn ? sCenter : getCenter())
                        .withDuration(doubleTapZoomStyle == ZOOM_FOCUS_CENTER_IMMEDIATE ? 0 : doubleTapZoomDuration).start();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!zoomEnabled || !readySent) {
                    return false;
                }
                PointF focus = viewToSourceCoord(detector.getFocusX(), detector.getFocusY());
                scale = limitedScale(scale * detector.getScaleFactor());
                vTranslate.set(detector.getFocusX() - focus.x * scale, detector.getFocusY() - focus.y * scale);
                fitToBounds();
                invalidate();
                return true;
            }
        });
    }

    public final void setImage(ImageSource imageSource) {
        setImage(imageSource, null);
    }

    public final void setImage(ImageSource imageSource, ImageViewState state) {
        reset();
        bitmap = imageSource.getBitmap();
        sWidth = bitmap.getWidth();
        sHeight = bitmap.getHeight();
        pendingState = state;
        if (state != null) {
            orientation = state.getOrientation();
        }
        checkReady();
        invalidate();
    }

    private void reset() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        bitmap = null;
        sWidth = 0;
        sHeight = 0;
        scale = 0;
        vTranslate.set(0, 0);
        readySent = false;
        pendingState = null;
    }

    private void checkReady() {
        if (readySent || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (pendingState != null) {
            scale = limitedScale(pendingState.getScale());
            PointF center = pendingState.getCenter();
            vTranslate.set(getWidth() / 2F - center.x * scale, getHeight() / 2F - center.y * scale);
            pendingState = null;
        } else {
            scale = getMinScale();
            vTranslate.set((getWidth() - sWidth * scale) / 2F, (getHeight() - sHeight * scale) / 2F);
        }
        fitToBounds();
        readySent = true;
        onImageLoaded();
    }

    /** Called once the image is loaded and can be drawn. */
    protected void onImageLoaded() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (readySent) {
            PointF center = new PointF((oldw / 2F - vTranslate.x) / scale, (oldh / 2F - vTranslate.y) / scale);
            scale = limitedScale(scale);
            vTranslate.set(w / 2F - center.x * scale, h / 2F - center.y * scale);
            fitToBounds();
        } else {
            checkReady();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        checkReady();
        if (bitmap == null || !readySent || bitmap.isRecycled()) {
            return;
        }
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(vTranslate.x, vTranslate.y);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (animator != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            animator.cancel();
            animator = null;
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }

    private float limitedScale(float targetScale) {
        float min = getMinScale();
        return Math.max(min, Math.min(Math.max(maxScale, min), targetScale));
    }

    /** Keeps the image over the view: centred where it is smaller, edge to edge where larger. */
    private void fitToBounds() {
        float scaledWidth = sWidth * scale;
        float scaledHeight = sHeight * scale;
        if (scaledWidth <= getWidth()) {
            vTranslate.x = (getWidth() - scaledWidth) / 2F;
        } else {
            vTranslate.x = Math.max(getWidth() - scaledWidth, Math.min(0, vTranslate.x));
        }
        if (scaledHeight <= getHeight()) {
            vTranslate.y = (getHeight() - scaledHeight) / 2F;
        } else {
            vTranslate.y = Math.max(getHeight() - scaledHeight, Math.min(0, vTranslate.y));
        }
    }

    public final PointF viewToSourceCoord(float vx, float vy) {
        if (scale == 0) {
            return new PointF(0, 0);
        }
        return new PointF((vx - vTranslate.x) / scale, (vy - vTranslate.y) / scale);
    }

    public final PointF getCenter() {
        return viewToSourceCoord(getWidth() / 2F, getHeight() / 2F);
    }

    public final float getScale() {
        return scale;
    }

    public final float getMinScale() {
        if (sWidth == 0 || sHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return 1F;
        }
        float fitX = getWidth() / (float) sWidth;
        float fitY = getHeight() / (float) sHeight;
        // SCALE_TYPE_START is treated as CENTER_CROP, so the image starts centred, where the
        // library shows its top left. SCALE_TYPE_CUSTOM falls through to the centre-inside fit,
        // since this stub has no setMinScale to set a custom minimum.
        if (minimumScaleType == SCALE_TYPE_CENTER_CROP || minimumScaleType == SCALE_TYPE_START) {
            return Math.max(fitX, fitY);
        }
        return Math.min(fitX, fitY);
    }

    public final void setMinimumScaleType(int scaleType) {
        minimumScaleType = scaleType;
        if (readySent) {
            scale = limitedScale(scale);
            fitToBounds();
            invalidate();
        }
    }

    public final ImageViewState getState() {
        if (!readySent) {
            return null;
        }
        return new ImageViewState(scale, getCenter(), orientation);
    }

    public final void setScaleAndCenter(float scale, PointF sCenter) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!readySent) {
            pendingState = new ImageViewState(scale, sCenter, orientation);
            return;
        }
        moveTo(scale, sCenter);
    }

    private void moveTo(float newScale, PointF sCenter) {
        scale = limitedScale(newScale);
        vTranslate.set(getWidth() / 2F - sCenter.x * scale, getHeight() / 2F - sCenter.y * scale);
        fitToBounds();
        invalidate();
    }

    public AnimationBuilder animateScaleAndCenter(float scale, PointF sCenter) {
        return readySent ? new AnimationBuilder(scale, sCenter) : null;
    }

    /** Only ORIENTATION_0 is drawn as such; other orientations are kept but not applied. */
    public final void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    public final void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public final void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    public final void setQuickScaleEnabled(boolean quickScaleEnabled) {
        this.quickScaleEnabled = quickScaleEnabled;
    }

    /** The stand-in zooms to the tapped point in every style; CENTER_IMMEDIATE does it at once. */
    public final void setDoubleTapZoomStyle(int zoomStyle) {
        doubleTapZoomStyle = zoomStyle;
    }

    public final void setDoubleTapZoomDuration(int durationMs) {
        doubleTapZoomDuration = Math.max(0, durationMs);
    }

    /** Moves the view to a scale and centre over a duration; start() runs it. */
    public final class AnimationBuilder {
        private final float targetScale;
        private final PointF targetCenter;
        private long duration = 500;

        private AnimationBuilder(float scale, PointF center) {
            this.targetScale = scale;
            this.targetCenter = center;
        }

        public AnimationBuilder withDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public void start() {
            if (animator != null) {
                animator.cancel();
            }
            final float startScale = scale;
            final PointF startCenter = getCenter();
            final float endScale = limitedScale(targetScale);
            animator = ValueAnimator.ofFloat(0F, 1F);
            animator.setDuration(duration);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(a -> {
                float f = (float) a.getAnimatedValue();
                moveTo(startScale + (endScale - startScale) * f,
                        new PointF(startCenter.x + (targetCenter.x - startCenter.x) * f,
                                startCenter.y + (targetCenter.y - startCenter.y) * f));
            });
            animator.start();
        }
    }
}
