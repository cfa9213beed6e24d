/*
 * A switch listener that sets the switch to the requested state and then passes a free status to
 * the activity: 0 when the switch turns on and 1 when it turns off.
 */
package classmanager.listener;

import com.teltator.teacher.class_manger.ClassManagerSettingActivity;
import com.github.iielse.switchbutton.SwitchView;

public class ClassSettingSwitchListener
        implements SwitchView.OnStateChangedListener {
	public final ClassManagerSettingActivity activity;

	public ClassSettingSwitchListener(ClassManagerSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void toggleToOn(SwitchView view) {
		view.setOpened(true);
		activity.setFreeStatus(Byte.valueOf((byte) 0));
	}

	@Override
	public void toggleToOff(SwitchView view) {
		view.setOpened(false);
		activity.setFreeStatus(Byte.valueOf((byte) 1));
	}
}
