/*
 * Records microphone audio to AAC in MPEG-4 files with random UUID names under one directory, and
 * turns the recorder's amplitude into a volume level. start() releases any earlier recorder, then
 * builds, prepares and starts a new one; only after that does it set recording and call the
 * listener. stop() stops and releases the recorder and clears the flag. getVolumeLevel reads
 * amplitude only while that flag is set. The shared instance keeps the directory given on the
 * first getInstance call and ignores later arguments.
 */
package app.util;

import android.media.MediaRecorder;

import java.io.File;
import java.util.UUID;

public class AudioRecorder {

    public static AudioRecorder instance;
    public static AudioRecorder getInstance(String absoluteDirectory) {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder(absoluteDirectory);
                }
            }
        }
        return instance;
    }

    public String directory;
    public AudioRecorder(String absoluteDirectory) {
        this.directory = absoluteDirectory;
    }

    public boolean recording;
    public String outputPath;

    public MediaRecorder recorder;
    public RecordListener listener;

    public int getVolumeLevel(int maxLevel) {
        if (recording) {
            try {
                // Integer math maps amplitude 0..32767 to 1..maxLevel; e.g. maxLevel 7 and
                // amplitude 16384 give 1 + 114688/32768 = 1 + 3 = 4.
                return 1 + maxLevel * recorder.getMaxAmplitude() / 32768;
            } catch (Exception e) {
                return 1;
            }
        } else {
            return 1;
        }
    }

    public final String createFileName() {
        return UUID.randomUUID().toString() + ".m4a";
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void start() {
        try {
            // Cleared first so that a failure anywhere below leaves recording false and volume
            // reads return 1.
            recording = false;
            File writeFile = new File(directory);
            String outputDir = createFileName();
            File outputFile = new File(writeFile, outputDir);
            outputPath = outputFile.getAbsolutePath();

            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            recorder = new MediaRecorder();
            recorder.setOutputFile(outputPath);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.prepare();
            recorder.start();
            recording = true;
            if (listener != null) {
                listener.onStarted();
            }
        } catch (Exception e) {
            // The partly set up recorder is released on failure, while outputPath still names the
            // new file.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            e.printStackTrace();
        }
    }

    public void stop() {
        if (recorder != null) {
            try {
                recorder.stop();
            } finally {
                recorder.release();
                recorder = null;
                recording = false;
            }
        }
    }

    public static interface RecordListener {
        void onStarted();
    }
}
