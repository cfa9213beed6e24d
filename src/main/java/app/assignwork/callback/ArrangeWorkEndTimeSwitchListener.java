/*
 * Keeps the end-time screen's switch flag and the switch view in step. Each toggle first writes
 * the new state into the activity through its static setter, then sets the view to match.
 */
package app.assignwork.callback;

import com.teltator.teacher.assign_work.ArrangeWorkEndTimeActivity;
import com.github.iielse.switchbutton.SwitchView;

public class ArrangeWorkEndTimeSwitchListener implements SwitchView.OnStateChangedListener {

    public final ArrangeWorkEndTimeActivity activity;

    public ArrangeWorkEndTimeSwitchListener(ArrangeWorkEndTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toggleToOn(SwitchView view) {
        // The activity's flag is set before the view is marked open.
        ArrangeWorkEndTimeActivity.setSwitchOpened(activity, true);
        view.setOpened(true);
    }

    @Override
    public void toggleToOff(SwitchView view) {
        // Off mirrors on: the flag is cleared first, then the view closes.
        ArrangeWorkEndTimeActivity.setSwitchOpened(activity, false);
        view.setOpened(false);
    }
}
