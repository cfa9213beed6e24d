// Stand-in for CameraView (com.otaliastudios:cameraview, an AAR with AndroidX dependencies): a
// camera device. This plain stand-in has no sensor: open() and close() tell the listeners, the
// preview shows grey, frames report rotation 0, autofocus succeeds at once, and takePicture()
// hands the listeners a plain grey JPEG of the view's size.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike CameraView, no camera is touched. setLifecycleOwner and setFlash only store their values,
 * where the library would tie opening and closing to the lifecycle and apply the flash mode. open
 * hands each frame processor a single frame rather than a stream. takePicture falls back to 1080
 * by 1920 when the view is not yet measured.
 */
public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new ArrayList<>();
    private final List<FrameProcessor> frameProcessors = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Object lifecycleOwner;
    private Flash flash = Flash.OFF;
    private boolean opened;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    /** Kept; the activity opens and closes the camera itself. */
    public void setLifecycleOwner(Object owner) {
        lifecycleOwner = owner;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void addFrameProcessor(FrameProcessor processor) {
        frameProcessors.add(processor);
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open() {
        if (opened) {
            return;
        }
        opened = true;
        main.post(() -> {
            CameraOptions options = new CameraOptions();
            for (CameraListener l : new ArrayList<>(listeners)) {
                l.onCameraOpened(options);
            }
            Frame frame = new Frame(0);
            for (FrameProcessor p : new ArrayList<>(frameProcessors)) {
                p.process(frame);
            }
        });
    }

    public void close() {
        if (!opened) {
            return;
        }
        opened = false;
        main.post(() -> {
            for (CameraListener l : new ArrayList<>(listeners)) {
                l.onCameraClosed();
            }
        });
    }

    public void destroy() {
        close();
        listeners.clear();
        frameProcessors.clear();
    }

    public void startAutoFocus(float x, float y) {
        if (!opened) {
            return;
        }
        final PointF point = new PointF(x, y);
        main.post(() -> {
            for (CameraListener l : new ArrayList<>(listeners)) {
                l.onAutoFocusStart(point);
            }
            for (CameraListener l : new ArrayList<>(listeners)) {
                l.onAutoFocusEnd(true, point);
            }
        });
    }

    public void takePicture() {
        if (!opened) {
            return;
        }
        int width = getWidth() > 0 ? getWidth() : 1080;
        int height = getHeight() > 0 ? getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        final PictureResult result = new PictureResult(out.toByteArray());
        main.post(() -> {
            for (CameraListener l : new ArrayList<>(listeners)) {
                l.onPictureTaken(result);
            }
        });
    }
}
