package app.adapter;

import com.github.iielse.switchbutton.SwitchView;

/**
 * Forwards one row's switch changes to the owner's listener: a calls onPermissionOpened and b
 * calls onPermissionClosed. The owner's listener must be set before the switch changes.
 */
public class PermissionSwitchListener implements SwitchView.a_2 {
    public final ClassAdapter owner;
    public final int position;

    public PermissionSwitchListener(ClassAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void a(SwitchView switchView) {
        ClassAdapter.getListener(owner).onPermissionOpened(switchView, position);
    }

    @Override
    public void b(SwitchView switchView) {
        ClassAdapter.getListener(owner).onPermissionClosed(switchView, position);

    }
}
