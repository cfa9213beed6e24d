// Stand-in for CameraView's Frame: one preview frame, with the rotation to apply to it.
package com.otaliastudios.cameraview.frame;

public class Frame {
    private final int rotation;

    public Frame(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return rotation;
    }
}
