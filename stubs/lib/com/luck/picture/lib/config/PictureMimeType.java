// Stand-in for PictureSelector's PictureMimeType: the kinds of media a picker can open.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
