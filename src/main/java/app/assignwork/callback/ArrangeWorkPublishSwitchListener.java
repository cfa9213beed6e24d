/*
 * Switch listener for the publish screen that shows or hides the time-picking row together with
 * its divider line, and fills the time wheels when the row appears without a chosen time.
 */
package app.assignwork.callback;

import android.view.View;

import com.teltator.teacher.assign_work.ArrangeWorkPublishActivity;
import com.github.iielse.switchbutton.SwitchView;

public class ArrangeWorkPublishSwitchListener implements SwitchView.OnStateChangedListener {
    public final ArrangeWorkPublishActivity activity;

    public ArrangeWorkPublishSwitchListener(ArrangeWorkPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toggleToOn(SwitchView view) {
        // With the switch on, both the time row and its line are hidden, so no publish time can be
        // picked on screen.
        view.setOpened(true);
        activity.llTime.setVisibility(View.GONE);
        activity.tvLine.setVisibility(View.GONE);
    }

    @Override
    public void toggleToOff(SwitchView view) {
        view.setOpened(false);
        activity.llTime.setVisibility(View.VISIBLE);
        activity.tvLine.setVisibility(View.VISIBLE);

        // The wheels are refreshed with null only while no publish time has been set. Once a time
        // exists, the refresh is skipped.
        if (ArrangeWorkPublishActivity.getPublishTime(activity) == null)
            ArrangeWorkPublishActivity.refreshTimeWheelsOf(activity, null);
    }
}
