/*
 * Handles the two message codes posted to VoiceRecordDialog's handler. Code 0x110 comes from the
 * recorder's start listener. It switches the UI to the recording state, starts the countdown, and
 * launches the level-polling thread. Code 0x111 comes from that thread. It samples the recorder's
 * volume, scaled to the wave view's height, and pushes it into the wave.
 */
package app.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.teltator.teacher.R;

public class RecordMessageHandler implements Handler.Callback {
    public final VoiceRecordDialog owner;

    public RecordMessageHandler(VoiceRecordDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0x110:
                //开始录音
                owner.recording = true;
                owner.timer.start();
                owner.closeIcon.setVisibility(View.GONE);
                owner.recordBg.setBackgroundResource(R.drawable.bg_rouned_red);
                owner.recordIcon.setImageResource(R.mipmap.icon_stop);
                owner.titleText.setText(owner.activity.getString(R.string.record_voice_button_stop));
                // recording is already true at this point, which the WaveRefreshTask loop needs to
                // keep running.
                new Thread(owner.levelTask).start();
                break;
            case 0x111:
                int height = owner.waveView.getHeight();
                int level = owner.recorder.getVolumeLevel(height);
                owner.pushAmplitude(level);
                break;
        }
        // Returns true for every message, including unknown codes.
        return true;
    }
}
