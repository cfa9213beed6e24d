/*
 * Forwards every dismissal of a ShareBottomDialog, whatever caused it, to that dialog's
 * onCancelClick.
 */
package app.dialog;

import android.content.DialogInterface;

public class ShareDialogDismissListener implements DialogInterface.OnDismissListener {
	public final ShareBottomDialog dialog;
	public ShareDialogDismissListener(ShareBottomDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		this.dialog.onCancelClick();
	}
}
