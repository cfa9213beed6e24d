/*
 * Counts down a recording for VoiceRecordDialog. Each tick it writes the whole seconds left into
 * the owner's elapsedSeconds and shows them in timeText. When the count ends, it stops the
 * recording on the UI thread.
 */
package app.dialog;

import android.os.CountDownTimer;

import com.teltator.teacher.R;

public class RecordCountdownTimer extends CountDownTimer {
    public final VoiceRecordDialog owner;

    public RecordCountdownTimer(VoiceRecordDialog owner, long total, long step) {
        super(total, step);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Despite its name, this field holds the seconds remaining: 42500 ms left gives 42.
        owner.elapsedSeconds = (int) (millisUntilFinished / 1000);
        owner.activity.runOnUiThread(() -> owner.timeText.setText(String.format(owner.activity.getString(R.string.record_voice_time_prompt), owner.elapsedSeconds)));
    }

    @Override
    public void onFinish() {
        // At zero, stopRecording() stops the recorder and hands on the file.
        owner.activity.runOnUiThread(() -> owner.stopRecording());
    }
}
