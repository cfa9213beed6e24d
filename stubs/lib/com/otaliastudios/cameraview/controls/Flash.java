// Stand-in for CameraView's Flash: the flash modes.
package com.otaliastudios.cameraview.controls;

public enum Flash {
    OFF, ON, AUTO, TORCH
}
