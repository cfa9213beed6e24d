/*
 * Plays one audio file at a time from a path through a single MediaPlayer and one AudioManager,
 * both held in static fields and created on first use. play stops whatever is playing, which
 * notifies the previous listener, and routes output to the speaker. It then prepares synchronously
 * and starts playback. The listener given to play is called when the sound ends, fails to load or
 * is stopped. getInstance returns one shared AudioPlayer that keeps the context of its first
 * caller.
 */
package app.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;

public class AudioPlayer {
    public static AudioManager audioManager;
    public static MediaPlayer mediaPlayer;
    public static AudioPlayer instance;
    /**
     * Only used to obtain the AudioManager; getAudioManager switches to the application context
     * itself.
     */
    public Context context;
    public String currentPath;
    public MediaPlayer.OnCompletionListener completionListener;

    public AudioPlayer(Context mContext) {
        this.context = mContext;
    }

    public static AudioManager getAudioManager(Context context) {
        if(audioManager == null) {
            // Uses the application context so the cached service does not hold an activity.
            audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager;
    }

    public static MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    public static AudioPlayer getInstance(Context mContext) {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    // Later calls get this same object whatever context they pass.
                    instance = new AudioPlayer(mContext);
                }
            }
        }
        return instance;
    }

    public void play(String path, MediaPlayer.OnCompletionListener listener) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (getMediaPlayer().isPlaying()) {
            // stop() resets the player and calls the old listener before the new path and listener
            // replace them below.
            stop();
        }
        currentPath = path;
        completionListener = listener;
        try {
            // Turns the speaker on when it is off; a speaker already on stays on for this play.
            if (!getAudioManager(context).isSpeakerphoneOn()) {
                // Must come before prepare: the toggle sets the stream type, which the player
                // applies only before it is prepared.
                toggleSpeaker();
            }
            getMediaPlayer().setDataSource(currentPath);
            getMediaPlayer().prepare();
            // On natural completion, stop() resets the player so the next play can set a data
            // source again and calls the listener; then both fields are cleared.
            getMediaPlayer().setOnCompletionListener(mp -> {
                stop();
                currentPath = null;
                completionListener = null;
            });
            getMediaPlayer().start();
        } catch (IOException e) {
            e.printStackTrace();
            // Reset returns the player to idle so the next play can set a data source. The
            // listener is still told the play ended, even though nothing was heard.
            getMediaPlayer().reset();
            if (completionListener != null) {
                completionListener.onCompletion(getMediaPlayer());
            }
            currentPath = null;
            completionListener = null;
        }
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public boolean isPlaying() {
        return getMediaPlayer().isPlaying();
    }

    public final void toggleSpeaker() {
        // Flips routing: when off, it turns the speaker on with normal mode and the music stream;
        // when on, it turns the speaker off with in-call mode and the voice-call stream.
        if (!getAudioManager(context).isSpeakerphoneOn()) {
            getAudioManager(context).setMode(AudioManager.MODE_NORMAL);
            getAudioManager(context).setSpeakerphoneOn(true);
            getMediaPlayer().setAudioStreamType(AudioManager.STREAM_MUSIC);
        } else {
            getAudioManager(context).setSpeakerphoneOn(false);
            getAudioManager(context).setMode(AudioManager.MODE_IN_CALL);
            getMediaPlayer().setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
    }

    public void stop() {
        // stop then reset leaves the player idle and ready for a new data source. The current
        // listener is notified but not cleared here.
        getMediaPlayer().stop();
        getMediaPlayer().reset();
        if(completionListener != null) {
            completionListener.onCompletion(getMediaPlayer());
        }
    }
}
