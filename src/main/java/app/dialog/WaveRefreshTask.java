/*
 * A loop, run on its own thread, that sleeps 100 ms while the dialog's recording flag is true,
 * adds 0.1 to amplitude, and posts 0x111 so the volume is sampled on the handler's thread.
 */
package app.dialog;

public class WaveRefreshTask implements Runnable {
    public final VoiceRecordDialog owner;

    public WaveRefreshTask(VoiceRecordDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        while (owner.recording) {
            try {
                Thread.sleep(100);
                owner.amplitude = owner.amplitude + 0.1f;
                owner.handler.sendEmptyMessage(0x111);
            } catch (InterruptedException e) {
                // Interruption is only logged. The loop ends only when recording becomes false.
                e.printStackTrace();
            }
        }
    }
}
