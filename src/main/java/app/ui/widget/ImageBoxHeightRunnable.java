/*
 * Runnable that sets box's minimum height to baseHeight plus two rows of rowHeight, for example
 * 100 + 50 * 2 = 200. It skips the call when the height already equals that value.
 */
package app.ui.widget;

import com.teltator.teacher.view.ImageBox;

public class ImageBoxHeightRunnable implements Runnable {

    public final ImageBox box;

    public final int baseHeight;

    public final int rowHeight;

    public ImageBoxHeightRunnable(ImageBox box, int baseHeight, int rowHeight) {
        this.box = box;
        this.baseHeight = baseHeight;
        this.rowHeight = rowHeight;
    }

    @Override
    public void run() {
        int val = baseHeight + rowHeight * 2;
        if (box.getMinimumHeight() != val) {
            box.setMinimumHeight(val);
        }
    }
}
