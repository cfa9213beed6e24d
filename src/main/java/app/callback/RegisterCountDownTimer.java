/*
 * Drives the resend countdown on the register screen. Each tick writes the remaining whole seconds
 * into tvSecond, and on finish tvSecond is hidden and the send button is shown again.
 */
package app.callback;

import android.os.CountDownTimer;
import android.view.View;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.RegisterActivity;

public class RegisterCountDownTimer extends CountDownTimer {
    public final RegisterActivity activity;

    public RegisterCountDownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.runOnUiThread(() -> {
            activity.tvSend.setVisibility(View.VISIBLE);
            activity.tvSecond.setVisibility(View.GONE);
        });
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks that arrive after the activity has started finishing are ignored.
        if (!activity.isFinishing()) {
            // Integer division truncates, so 59999 ms shows as 59; the format string must take one
            // integer argument.
            final int second = (int) (millisUntilFinished / 1000L);
            activity.runOnUiThread(() -> {
                String message = activity.getString(R.string.register_verify_code_sent);
                activity.tvSecond.setText(String.format(message, second));
            });
        }
    }
}
