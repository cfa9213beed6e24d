/*
 * A confirm-dialog listener for ClassManagerSettingActivity that does nothing on cancel and, on
 * confirm, calls the activity's static deleteClass with that activity.
 */
package classmanager.listener;

import com.teltator.teacher.class_manger.ClassManagerSettingActivity;

import app.dialog.ConfirmDialog;

public class ClassSettingConfirmListener
        implements ConfirmDialog.ConfirmDialogListener {

	public final ClassManagerSettingActivity activity;

	public ClassSettingConfirmListener(ClassManagerSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onConfirm() {
		ClassManagerSettingActivity.deleteClass(activity);
	}
}
