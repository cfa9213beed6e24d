/*
 * Watches the voice view's play state. When playback stops, it calls
 * setPlayControlsVisible(false), which pauses a shown video but leaves its cover hidden.
 */
package app.tutoring;

import com.teltator.teacher.view.WorkIntroduceVoiceView;

public class VoiceCallback implements WorkIntroduceVoiceView.VoicePlayStateListener {
    public final TutoringFragment owner;

    public VoiceCallback(TutoringFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onVoicePlayStateChanged(boolean isPlaying) {
        if (!isPlaying) {
            owner.setPlayControlsVisible(false);
        }
    }
}
