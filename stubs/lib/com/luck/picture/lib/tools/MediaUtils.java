// Stand-in for PictureSelector's MediaUtils: tells a long image (taller than three widths).
package com.luck.picture.lib.tools;

public class MediaUtils {
    public static boolean isLongImg(int width, int height) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        return height > width * 3;
    }
}
