/*
 * Timer task that slows a wheel fling. Each run moves totalScrollY by a tenth of the remaining
 * velocity and sends message 1000. When the velocity is spent, or a non-looping wheel reaches an
 * end, it cancels the future and sends 3000.
 */
package picker.wheel.task;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class InertiaScrollTask extends TimerTask {
  public int initialVelocity;
  public final WheelView wheelView;
  public int remainingVelocity;
  public int scrollStep;

  public InertiaScrollTask(WheelView _wheelView, int _velocityY) {
    this.wheelView = _wheelView;
    this.initialVelocity = _velocityY;

    // Integer.MAX_VALUE marks a task that has not run yet; the first run copies initialVelocity
    // in.
    this.remainingVelocity = 2147483647;
    this.scrollStep = 0;
  }

  @Override
  public final void run() {
    if (this.remainingVelocity == 2147483647) {
      this.remainingVelocity = initialVelocity;
    }

    this.scrollStep = ((int) (0.1F * this.remainingVelocity));
    // Steps under one pixel truncate to 0 and are forced to ±1. From 50 the steps are 5, then 4
    // (from 45); from 5, four 1-pixel moves happen before the stop.
    if (this.scrollStep == 0) {
      if (this.remainingVelocity < 0) {
        this.scrollStep = -1;
      } else {
        this.scrollStep = 1;
      }
    }

    if (Math.abs(this.remainingVelocity) <= 1) {
      this.wheelView.cancelFuture();
      this.wheelView.getHandler().sendEmptyMessage(3000);
      return;
    }
    this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() + this.scrollStep);

    if (!this.wheelView.isLoop()) {
      float f1 = this.wheelView.getItemHeight();
      float f2 = -this.wheelView.getInitPosition() * f1;
      float f3 = (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * f1;

      // Reaching either bound, from −initPosition·itemHeight to
      // (itemsCount−1−initPosition)·itemHeight, undoes this step before stopping; with height 40,
      // init 2 and 5 items that is −80 to 80.
      if ((this.wheelView.getTotalScrollY() <= f2) || (this.wheelView.getTotalScrollY() >= f3)) {
        this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() - this.scrollStep);
        this.wheelView.cancelFuture();
        this.wheelView.getHandler().sendEmptyMessage(3000);
        return;
      }
    }
    this.wheelView.getHandler().sendEmptyMessage(1000);
    this.remainingVelocity -= this.scrollStep;
  }
}
