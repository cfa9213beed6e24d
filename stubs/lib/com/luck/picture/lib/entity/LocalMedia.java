// Stand-in for PictureSelector's LocalMedia: a picked media file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String realPath;
    private final String mimeType;

    public LocalMedia(String path, String realPath, String mimeType) {
        this.path = path;
        this.realPath = realPath;
        this.mimeType = mimeType;
    }

    /** The path or content URI the media store gives. */
    public String getPath() {
        return path;
    }

    /** The file's path on the device. */
    public String getRealPath() {
        return realPath;
    }
}
