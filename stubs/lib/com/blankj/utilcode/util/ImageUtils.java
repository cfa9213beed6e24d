// Stand-in for AndroidUtilCode's ImageUtils (com.blankj:utilcodex, an AAR with AndroidX
// dependencies): decoding, EXIF rotation, scaling, rotating and quality compression of bitmaps.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ImageUtils {
    private ImageUtils() {
    }

    public static Bitmap getBitmap(String filePath) {
        if (filePath == null || filePath.trim().isEmpty()) {
            return null;
        }
        return BitmapFactory.decodeFile(filePath);
    }

    /** The rotation the file's EXIF orientation asks for: 0, 90, 180 or 270; -1 if unreadable. */
    public static int getRotateDegree(String filePath) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * None of these bitmap methods recycles src, and there are no overloads taking a recycle flag,
     * as the library has for scale, rotate and compressByQuality.
     */
    public static Bitmap scale(Bitmap src, int newWidth, int newHeight) {
        if (src == null || src.getWidth() == 0 || src.getHeight() == 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(src, newWidth, newHeight, true);
    }

    public static Bitmap rotate(Bitmap src, int degrees, float px, float py) {
        if (src == null || src.getWidth() == 0 || src.getHeight() == 0) {
            return null;
        }
        if (degrees == 0) {
            return src;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, px, py);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /** JPEG bytes of the bitmap at the highest quality whose size is at most maxByteSize. */
    public static byte[] compressByQuality(Bitmap src, long maxByteSize) {
        if (src == null || src.getWidth() == 0 || src.getHeight() == 0 || maxByteSize <= 0) {
            return new byte[0];
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.size() <= maxByteSize) {
            return baos.toByteArray();
        }
        // This search keeps the highest quality that fits; the library's own search stops on an
        // exact size match or else re-compresses at its lower bound, so it can end on another
        // quality.
        int low = 0;
        int high = 100;
        byte[] best = null;
        while (low <= high) {
            int mid = (low + high) / 2;
            baos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, mid, baos);
            if (baos.size() <= maxByteSize) {
                best = baos.toByteArray();
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        if (best == null) {
            baos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, 0, baos);
            best = baos.toByteArray();
        }
        return best;
    }

    public static Bitmap bytes2Bitmap(byte[] bytes) {
        return bytes == null || bytes.length == 0 ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
