/*
 * Switch listener for the end-time screen whose two callbacks are both empty. Toggling it neither
 * records state in the activity nor calls setOpened on the switch, unlike
 * ArrangeWorkEndTimeSwitchListener.
 */
package app.assignwork.callback;

import com.teltator.teacher.assign_work.ArrangeWorkEndTimeActivity;
import com.github.iielse.switchbutton.SwitchView;

public class ArrangeWorkEndTimeEmptySwitchListener implements SwitchView.OnStateChangedListener {

    public final ArrangeWorkEndTimeActivity activity;

    public ArrangeWorkEndTimeEmptySwitchListener(ArrangeWorkEndTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toggleToOn(SwitchView view) {
    }

    @Override
    public void toggleToOff(SwitchView view) {
    }
}
