/*
 * Animation step for SpinView. Each run advances mRotateDegrees by 30, wrapping 330 + 30 to 0, and
 * redraws. It reposts itself after mFrameTime while mNeedToUpdateView stays true, so clearing that
 * flag ends the loop.
 */
package app.ui.widget;

import com.teltator.teacher.view.SpinView;

public class SpinRunnable implements Runnable {

    public final SpinView view;

    public SpinRunnable(SpinView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // 步进叠加
        view.mRotateDegrees += 30.0F;
        view.mRotateDegrees = (view.mRotateDegrees < 360.0F) ? view.mRotateDegrees : (view.mRotateDegrees - 360.0F);
        // 刷新绘图
        view.invalidate();
        if (view.mNeedToUpdateView) {
            view.postDelayed(this, view.mFrameTime);
        }
    }
}
