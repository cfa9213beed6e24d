package app.adapter;

import com.github.iielse.switchbutton.SwitchView;

/**
 * Forwards one row's switch changes to the owner's listener: toggleToOn calls onPermissionOpened and toggleToOff
 * calls onPermissionClosed. The owner's listener must be set before the switch changes.
 */
public class PermissionSwitchListener implements SwitchView.OnStateChangedListener {
    public final ClassAdapter owner;
    public final int position;

    public PermissionSwitchListener(ClassAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void toggleToOn(SwitchView switchView) {
        ClassAdapter.getListener(owner).onPermissionOpened(switchView, position);
    }

    @Override
    public void toggleToOff(SwitchView switchView) {
        ClassAdapter.getListener(owner).onPermissionClosed(switchView, position);

    }
}
