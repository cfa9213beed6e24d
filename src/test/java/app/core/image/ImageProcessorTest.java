package app.core.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.util.ImageRotateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The photo job's maths: a picture turned upright, and the quad the teacher chose cut out straight. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageProcessorTest {

    /** Red on the left half, blue on the right. */
    static Bitmap halves(int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                b.setPixel(x, y, x < width / 2 ? Color.RED : Color.BLUE);
            }
        }
        return b;
    }

    static byte[] jpeg(Bitmap b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /** The file's picture (decodeFile needs java.io opened to Robolectric's native graphics). */
    static Bitmap read(String path) throws Exception {
        byte[] data = Files.readAllBytes(Paths.get(path));
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    static boolean red(int pixel) {
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    static boolean blue(int pixel) {
        return Color.blue(pixel) > 200 && Color.red(pixel) < 60;
    }

    @Test
    public void aQuadIsCutOutUprightAsLargeAsItsLongerEdges() throws Exception {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.jpg").getPath();
        ImageProcessor crop = ImageProcessor.getInstance();
        // The right half alone.
        assertTrue(crop.cropAndSave(jpeg(halves(200, 100)), path, new int[]{100, 0, 200, 0, 200, 100, 100, 100}));
        Bitmap right = read(path);
        assertEquals(100, right.getWidth());
        assertEquals(100, right.getHeight());
        assertTrue(blue(right.getPixel(10, 10)) && blue(right.getPixel(90, 90)));
        // A trapezoid narrower at the bottom is stretched to its top edge, left staying left.
        assertTrue(crop.cropAndSave(jpeg(halves(200, 100)), path, new int[]{0, 0, 200, 0, 150, 100, 50, 100}));
        Bitmap straight = read(path);
        assertEquals(200, straight.getWidth());
        assertEquals(111, straight.getHeight());
        assertTrue(red(straight.getPixel(20, 50)) && blue(straight.getPixel(180, 50)));
        // A quad that encloses nothing can't be cut.
        assertTrue(!crop.cropAndSave(jpeg(halves(200, 100)), path, new int[]{0, 0, 0, 0, 0, 0, 0, 0}));
    }

    @Test
    public void picturesTurnUprightByTheirRotation() throws Exception {
        Bitmap turned = ImageRotateUtils.rotate(90, halves(40, 20));
        assertEquals(20, turned.getWidth());
        assertEquals(40, turned.getHeight());
        // Clockwise: the left half goes to the top.
        assertTrue(red(turned.getPixel(10, 5)) && blue(turned.getPixel(10, 35)));
        Bitmap back = ImageRotateUtils.rotate(-90, halves(40, 20));
        assertTrue(blue(back.getPixel(10, 5)) && red(back.getPixel(10, 35)));
        // What the camera wrote into the file says how far.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg(halves(40, 20)));
        }
        assertEquals(0, ImageRotateUtils.getExifRotation(file.getPath()));
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_270));
        exif.saveAttributes();
        assertEquals(270, ImageRotateUtils.getExifRotation(file.getPath()));
    }
}
