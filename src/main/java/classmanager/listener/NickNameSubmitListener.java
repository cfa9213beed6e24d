/*
 * Checks a nickname from RenameDialog before passing it to
 * ClassManagerFamilyActivity.updateClassNickName for the activity's classUser. Empty input, or
 * input that DateUtils.isValidName rejects, shows an error toast and sends nothing.
 */
package classmanager.listener;

import android.text.TextUtils;

import app.dialog.RenameDialog;
import app.util.DateUtils;
import app.util.ToastHelper;

import com.teltator.teacher.class_manger.ClassManagerFamilyActivity;

/**
 * 昵称变化监听器
 */
public class NickNameSubmitListener implements RenameDialog.RenameListener {

    public final ClassManagerFamilyActivity activity;

    public NickNameSubmitListener(ClassManagerFamilyActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm(String nickName) {
        // The empty check runs first, so null or empty input gets the empty-name message, not the
        // format message.
        if (TextUtils.isEmpty(nickName)) {
            ToastHelper.showError(activity, "昵称不能为空，请重新输入");
        } else if (!DateUtils.isValidName(nickName)) {
            ToastHelper.showError(activity, "昵称格式错误：全中文至少两个汉字，全英文至少4个字母，中英混合至少两个汉字, 最多20个字符");
        } else {
            ClassManagerFamilyActivity.updateClassNickName(activity, activity.classUser, nickName);
        }
    }
}
