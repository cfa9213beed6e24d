// Stand-in for CameraView's PictureResult (com.otaliastudios.cameraview.PictureResult): a taken
// picture; getData() gives its JPEG bytes.
package com.otaliastudios.cameraview;

public class PictureResult {
    private final byte[] data;

    public PictureResult(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
