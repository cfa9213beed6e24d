/*
 * When run, reports the wheel's current item to its onItemSelectedListener, so the report can be
 * posted and delivered later; the listener must be set by then.
 */
package picker.wheel.res;

import com.contrarywind.view.WheelView;

public class ItemSelectedRunnable implements Runnable {

  public final WheelView wheelView;

  public ItemSelectedRunnable(WheelView wheelView) {
    this.wheelView = wheelView;
  }

  @Override
  public void run() {
    this.wheelView.onItemSelectedListener.onItemSelected(this.wheelView.getCurrentItem());
  }
}
