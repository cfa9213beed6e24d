// Stand-in for PictureSelector's OnImageCompleteCallback: told when an image starts and stops
// loading, to show and hide a loading mark.
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
