// Stand-in for CameraView's FrameProcessor: given each preview frame.
package com.otaliastudios.cameraview.frame;

public interface FrameProcessor {
    void process(Frame frame);
}
