/*
 * Resend countdown for VerifyCodeActivity. Each tick writes the whole seconds left, followed by S,
 * into tvSecond. When the countdown finishes, tvSend comes back and tvSecond is hidden.
 */
package app.callback;

import android.os.CountDownTimer;
import android.view.View;

import com.teltator.teacher.activity.VerifyCodeActivity;

public class VerifyCodeCountdownTimer extends CountDownTimer {
    public final VerifyCodeActivity activity;

    public VerifyCodeCountdownTimer(VerifyCodeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(!activity.isFinishing()) {
            int mLeftTime = (int)(millisUntilFinished / 1000);
            // With 42300 ms left, 42300 / 1000 is 42 and the text becomes "42S".
            activity.runOnUiThread(() -> activity.tvSecond.setText(String.format("%dS", mLeftTime)));
        }
    }

    @Override
    public void onFinish() {
        activity.runOnUiThread(() -> {
            activity.tvSend.setVisibility(View.VISIBLE);
            activity.tvSecond.setVisibility(View.GONE);
        });
    }

}
