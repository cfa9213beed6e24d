/*
 * Drives the resend countdown on the change-mobile screen. Each tick writes the remaining whole
 * seconds into tvSecond through a format string. On finish it shows tvSend again and hides
 * tvSecond, so the user can ask for a new code.
 */
package app.callback;

import android.os.CountDownTimer;
import android.view.View;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.ChangeMobileActivity;

public class ChangeMobileCountdownTimer extends CountDownTimer {
    public final ChangeMobileActivity activity;

    public ChangeMobileCountdownTimer(ChangeMobileActivity activity, long durationInMillis, long intervalInMillis) {
        super(durationInMillis, intervalInMillis);
        this.activity = activity;
    }

    @Override
    public void onTick(long millis) {
        // Once the activity is finishing, the tick skips the view update.
        if (!this.activity.isFinishing()) {
            // Integer division truncates, so 59,800 ms left shows as 59.
            int seconds = (int) (millis / 1000L);
            this.activity.runOnUiThread(() -> {
                String sentText = this.activity.getString(R.string.register_verify_code_sent);
                this.activity.tvSecond.setText(String.format(sentText, seconds));
            });
        }
    }

    @Override
    public void onFinish() {
        // Restores the same view state that ChangeMobileVerifyCallback sets when a request fails.
        this.activity.runOnUiThread(() -> {
            this.activity.tvSend.setVisibility(View.VISIBLE);
            this.activity.tvSecond.setVisibility(View.GONE);
        });
    }
}
