/*
 * Checks a class name typed into the rename dialog and, if it passes, asks the settings screen to
 * update it; cancelling does nothing.
 */
package classmanager.listener;

import android.text.TextUtils;

import app.dialog.RenameDialog;
import app.util.ToastHelper;

import com.teltator.teacher.class_manger.ClassManagerSettingActivity;

public class ClassNameInputCallback implements RenameDialog.RenameListener {

    public final ClassManagerSettingActivity activity;

    public ClassNameInputCallback(ClassManagerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String name) {
        // Empty input gets its own toast; "ab" passes the two-character minimum, while "a" gets
        // the length toast.
        if (TextUtils.isEmpty(name)) {
            ToastHelper.showError(activity, "班级名称不能为空，请重新输入");
        } else if (name.length() >= 2) {
            ClassManagerSettingActivity.updateClassName(activity, name);
        } else {
            ToastHelper.showError(activity, "长度2-20个字符");
        }
    }

    @Override
    public void onCancel() {
        /* abandon it */
    }

}
