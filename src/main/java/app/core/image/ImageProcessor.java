package app.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

import app.listener.ResultCallback;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The photo crop engine of the camera screens: it keeps the four corners chosen for a picture,
 * straightens the quad they enclose into an upright rectangle, and writes JPEG files. It works on
 * the platform's bitmaps, so init only has to switch it on.
 */
public class ImageProcessor {

    /** True once init has run; the crop screen offers the corner editor only then. */
    public static boolean enabled;

    public static final ImageProcessor INSTANCE = new ImageProcessor();

    /** The corners last set for a picture, clockwise from top-left. */
    public Point[] cropPoints;

    public static ImageProcessor getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, ResultCallback callback) {
        enabled = true;
        if (callback != null) {
            callback.onSuccess(INSTANCE);
        }
    }

    /** Keeps a copy of the corners chosen for the picture in imageData. */
    public void setCropPoints(byte[] imageData, Point[] points) {
        cropPoints = new Point[points.length];
        for (int i = 0; i < points.length; i++) {
            cropPoints[i] = new Point(points[i]);
        }
    }

    /**
     * Cuts the quad given as eight ints (x,y of the corners clockwise from top-left) out of the
     * JPEG in imageData, stretches it to an upright rectangle as wide and tall as the quad's longer
     * opposite edges, and saves it to path. False when the picture or the quad cannot be used or
     * the file cannot be written.
     */
    public boolean cropAndSave(byte[] imageData, String path, int[] coords) {
        if (imageData == null || coords == null || coords.length < 8) {
            return false;
        }
        Bitmap source = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        if (source == null) {
            return false;
        }
        float[] src = new float[8];
        for (int i = 0; i < 8; i++) {
            src[i] = coords[i];
        }
        int width = (int) Math.max(distance(src, 0, 1), distance(src, 3, 2));
        int height = (int) Math.max(distance(src, 0, 3), distance(src, 1, 2));
        if (width <= 0 || height <= 0) {
            source.recycle();
            return false;
        }
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        if (!matrix.setPolyToPoly(src, 0, dst, 0, 4)) {
            source.recycle();
            return false;
        }
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(source, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        source.recycle();
        boolean saved = write(cropped, path);
        cropped.recycle();
        return saved;
    }

    /** Writes the JPEG bytes in imageData to path as they are. */
    public boolean saveImage(byte[] imageData, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(imageData);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static float distance(float[] points, int a, int b) {
        return (float) Math.hypot(points[2 * a] - points[2 * b], points[2 * a + 1] - points[2 * b + 1]);
    }

    public static boolean write(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
