/*
 * Timer task that settles a wheel scroll. Speed is clamped to ±2000 on the first run and moves 20
 * toward zero each run, and totalScrollY drops by a hundredth of it. Message 1000 follows each
 * move, and message 2000 is sent once the magnitude is 20 or less. A non-looping wheel is stopped
 * at its ends.
 */
package picker.wheel.task;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
  public final WheelView wheelView;
  public final float velocity;
  public float currentVelocity;

  public SmoothScrollTask(WheelView _wheelView, float _velocity) {
    this.wheelView = _wheelView;
    this.velocity = _velocity;

    // Float MAX sentinel marks a task that has not run yet, so the clamp happens only once.
    this.currentVelocity = 2147483647.0F;
  }

  @Override
  public final void run() {
    if (this.currentVelocity == 2147483647.0F) {
      if (Math.abs(this.velocity) > 2000.0F) {
        if (this.velocity > 0.0F) {
          this.currentVelocity = 2000.0F;
        } else {
          this.currentVelocity = -2000.0F;
        }
      } else {
        this.currentVelocity = this.velocity;
      }
    }

    if ((Math.abs(this.currentVelocity) >= 0.0F)
        && (Math.abs(this.currentVelocity) <= 20.0F)) {
      this.wheelView.cancelFuture();
      this.wheelView.getHandler().sendEmptyMessage(2000);
    } else {
      // From 2000 the moves are 20, 19 (from 1980) and so on; the run at which the velocity
      // reaches 20 stops, after 99 moves.
      int i = (int) (this.currentVelocity / 100.0F);
      wheelView.setTotalScrollY(wheelView.getTotalScrollY() - i);
      if (!this.wheelView.isLoop()) {
        float f1 = this.wheelView.getItemHeight();
        float f2 = -this.wheelView.getInitPosition() * f1;
        float f3 = (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * f1;

        // Within a quarter item of either end, that limit is moved to the position before this
        // step.
        if (this.wheelView.getTotalScrollY() - f1 * 0.25D < f2) {
          f2 = this.wheelView.getTotalScrollY() + i;
        } else if (this.wheelView.getTotalScrollY() + f1 * 0.25D > f3) {
          f3 = this.wheelView.getTotalScrollY() + i;
        }

        if (this.wheelView.getTotalScrollY() <= f2) {
          // Reaching a limit snaps the scroll there and sets ±40, which the decay below turns into
          // ±20, so the next run stops.
          this.currentVelocity = 40.0F;
          this.wheelView.setTotalScrollY((int) f2);
        } else if (this.wheelView.getTotalScrollY() >= f3) {
          this.wheelView.setTotalScrollY((int) f3);
          this.currentVelocity = -40.0F;
        }
      }
      if (this.currentVelocity < 0.0F) {
        this.currentVelocity += 20.0F;
      } else {
        this.currentVelocity -= 20.0F;
      }
      this.wheelView.getHandler().sendEmptyMessage(1000);
    }
  }
}
