// Stand-in for CameraView's CameraUtils (com.otaliastudios.cameraview.CameraUtils), under the name
// the code uses: a(jpeg) = decodeBitmap.
package e.p.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class e_2 {
    private e_2() {
    }

    public static Bitmap a(byte[] source) {
        return source == null ? null : BitmapFactory.decodeByteArray(source, 0, source.length);
    }
}
