/*
 * Drives the resend countdown on CancelAccountVerifyActivity. Each tick writes the whole seconds
 * left into tvSecond through a format string resource. When the countdown finishes, the send link
 * comes back and the seconds text is hidden.
 */
package app.callback;

import android.os.CountDownTimer;
import android.view.View;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.CancelAccountVerifyActivity;

public class CancelAccountVerifyCountdownTimer extends CountDownTimer {
    public final CancelAccountVerifyActivity activity;

    public CancelAccountVerifyCountdownTimer(CancelAccountVerifyActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Once the activity is finishing, ticks are skipped and its text is left alone.
        if(!activity.isFinishing()) {
            // Integer division truncates, so 59900 ms left gives 59.
            int mLeftTime = (int)(millisUntilFinished / 1000);
            activity.runOnUiThread(() -> {
                String second = activity.getString(R.string.register_verify_code_sent);
                activity.tvSecond.setText(String.format(second, mLeftTime));
            });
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
