/*
 * Confirm-dialog callback for MineFragment: confirming runs MineFragment.launchCacheTool on the
 * fragment, and cancelling does nothing.
 */
package app.fragment.listener;

import com.teltator.teacher.fragment.MineFragment;

import app.dialog.ConfirmDialog;

public class MineActionCallback implements ConfirmDialog.ConfirmDialogListener {

    public final MineFragment fragment;

    public MineActionCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        MineFragment.launchCacheTool(fragment);
    }
}
