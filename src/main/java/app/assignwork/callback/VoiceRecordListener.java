/*
 * Runs after the recording permission check: on grant it opens a recording dialog whose results
 * join the voice list, on denial it shows a record-failure toast.
 */
package app.assignwork.callback;

import android.content.Context;

import com.teltator.teacher.R;
import com.teltator.teacher.assign_work.NewArrangeWorkActivity;

import app.dialog.VoiceRecordDialog;
import app.util.ToastHelper;
import app.util.permission.dialog.CallPhoneDialog;

public class VoiceRecordListener implements CallPhoneDialog.CallPhoneDialogListener {

    public final NewArrangeWorkActivity activity;

    public VoiceRecordListener(final NewArrangeWorkActivity arrangeWorkActivity) {
        this.activity = arrangeWorkActivity;
    }

    @Override
    public void onPermissionGranted(Context context) {
        // The dialog is stored in the activity before the calls below read it back. Each finished
        // recording is appended to the voice list and the adapter refreshed.
        NewArrangeWorkActivity.setVoiceDialog(this.activity, new VoiceRecordDialog(activity, (byte)1, 0L, (voiceNativeBean, dto) -> {
            NewArrangeWorkActivity.getVoiceList(this.activity).add(voiceNativeBean);
            NewArrangeWorkActivity.getVoiceAdapter(this.activity).notifyDataSetChanged();
            // 更新语音录制布局的可见性
            NewArrangeWorkActivity.updateVoiceVisibility(this.activity, voiceNativeBean, false);
        }));
        // 直接把声音上传
        NewArrangeWorkActivity.getVoiceDialog(this.activity).setKeepLocal(true);
        NewArrangeWorkActivity.getVoiceDialog(this.activity).show();
    }
    @Override
    public void onPermissionDenied(Context context) {
        ToastHelper.showError(NewArrangeWorkActivity.getSelectActivity(this.activity), context.getResources().getString(R.string.toast_record_fail));
    }

}
