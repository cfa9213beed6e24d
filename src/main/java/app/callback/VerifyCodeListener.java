/*
 * Ties the verification code input to the activity's next button and error text. A complete code
 * clears the error text and enables the button. An incomplete code clears the error text and
 * disables the button. The button is therefore enabled only after the view last reported a
 * complete code.
 */
package app.callback;

import android.util.Log;

import com.teltator.teacher.activity.VerifyCodeActivity;
import com.teltator.teacher.view.VerificationCodeView;

public class VerifyCodeListener implements VerificationCodeView.VerificationCodeInputListener {


    /**
     * 当前activity
     */
    public final VerifyCodeActivity activity;


    public VerifyCodeListener(VerifyCodeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCodeComplete(String code) {
        Log.e("VerifyCodeActivity", "onSucess:" + code);
        // 输入完成，清空报错信息
        this.activity.tvErrorMessage.setText("");
        // 启动下一步按钮
        this.activity.btnNext.setEnabled(true);
    }

    @Override
    public void onCodeIncomplete() {
        // 输入未完成
        this.activity.tvErrorMessage.setText("");
        // 禁用下一步按钮
        this.activity.btnNext.setEnabled(false);
    }
}
