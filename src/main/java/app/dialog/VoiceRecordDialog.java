/*
 * A bottom sheet that records up to 60 seconds of voice, then either reports the local file or
 * uploads it. Tapping the record row while the close icon is visible starts the recorder. The
 * recorder's start listener posts 0x110, and RecordMessageHandler then switches the UI, starts
 * RecordCountdownTimer and runs WaveRefreshTask, which posts 0x111 about every 100 ms to feed the
 * wave. A second tap, or the countdown ending, calls stopRecording, which resets the UI and calls
 * saveLocally or uploadFile depending on keepLocal. The public fields are the state these helpers
 * share. onStart resets that state each time the dialog starts, and onStop cancels the timer and
 * stops the recorder.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.UploadFileResultDTO;
import com.teltator.teacher.basemodule.dto.UploadWorkFileDTO;
import com.teltator.teacher.model.VoiceNativeBean;
import com.teltator.teacher.view.WaveView;

import app.core.AppConfig;
import app.http.ApiClient;
import app.util.AudioRecorder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;

public class VoiceRecordDialog extends Dialog implements View.OnClickListener {
    public Activity activity;

    public interface RecordResultListener {
        void onRecordResult(VoiceNativeBean vnb, UploadFileResultDTO file);
    }

    public RecordResultListener listener;

    /**
     * Set true by the 0x110 handler and false by stopRecording and onStop. WaveRefreshTask loops
     * only while it is true.
     */
    public boolean recording;
    public WaveView waveView;
    public AudioRecorder recorder;
    /**
     * WaveRefreshTask adds 0.1 on each poll, and onStart resets it to 0.
     */
    public float amplitude = 0.0f;
    public CountDownTimer timer;
    public int elapsedSeconds;

    public TextView timeText;
    public ImageView closeIcon;
    public LinearLayout recordLayout;
    public RelativeLayout recordBg;
    public ImageView recordIcon;
    public TextView titleText;
    public Byte sourceType;
    public boolean keepLocal = true;
    public Long targetId;
    public Long parentId;
    public String filePath;

    /**
     * A Handler built this way binds to the current thread's Looper. The dialog must therefore be
     * constructed on a looper thread, and both message codes are handled there.
     */
    public Handler handler = new Handler(new RecordMessageHandler(this));

    public Runnable levelTask = new WaveRefreshTask(this);

    public VoiceRecordDialog(Activity activity, Byte sourceType, Long targetId, RecordResultListener listener) {
        super(activity);
        this.activity = activity;
        this.sourceType = sourceType;
        this.targetId = targetId;
        this.listener = listener;

        recorder = AudioRecorder.getInstance(AppConfig.getVoicesDir());
        // Once the recorder reports it has started, the recording UI is set up through the 0x110
        // message, not directly in onClick.
        recorder.setListener(() -> handler.sendEmptyMessage(0x110));
    }

    public void pushAmplitude(int value) {
        waveView.putValue(value);
    }

    public final void finishWithResult(UploadFileResultDTO data) {
        // If url is empty, the first entry of urls is used instead. When both are empty or null,
        // url stays empty and is still reported.
        if (TextUtils.isEmpty(data.getUrl())) {
            List<UploadWorkFileDTO> files = data.getUrls();
            if (files != null && files.size() > 0) {
                data.setUrl(files.get(0).getUrl());
            }
        }
        if (listener != null) {
            // The upload path reports a null bean, and saveLocally reports a null file. Listeners
            // tell the two apart by which argument is non-null.
            listener.onRecordResult(null, data);
        }
        dismiss();
    }

    public boolean uploading = false;

    /**
     * uploading stays true until the dialog starts again, so later calls return at once. Duration is 60 minus
     * the seconds left: stopping with 42 s left gives 18.
     */
    public final void saveLocally(File audio) {
        if (uploading) {
            return;
        }
        uploading = true;
        if (listener != null) {
            VoiceNativeBean bean = new VoiceNativeBean(filePath, false, 60 - elapsedSeconds, Long.valueOf(0));
            listener.onRecordResult(bean, null);
        }
        dismiss();
    }

    public void setKeepLocal(boolean val) {
        keepLocal = val;
    }

    public final void uploadFile(File audio) {
        if (uploading) {
            return;
        }
        uploading = true;
        // The file is sent as a multipart part named "file", carrying the file's own name.
        final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), audio);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", audio.getName(), requestFile);
        // Sends sourceType, parentId, the current user's id and targetId. The false passed to
        // UploadCallback is its hud flag.
        ApiClient.getInstance().uploadFileWithIds(filePart, sourceType, parentId, AppConfig.currentUser.getId(), targetId, new UploadCallback(this, activity, false));
    }

    public boolean isRecording() {
        // Reads the close icon's visibility instead of the recording field. It turns true only
        // once 0x110 has hidden the icon, not at the tap that calls start.
        return closeIcon.getVisibility() == View.GONE;
    }

    public void stopRecording() {
        // Cancelling first keeps a pending onFinish from calling stopRecording a second time after
        // a manual stop.
        timer.cancel();
        // Clearing the flag ends the WaveRefreshTask loop within about one 100 ms sleep.
        recording = false;
        recorder.stop();
        // The output path is read after stop(), so it names the finished file.
        filePath = recorder.getOutputPath();
        File audio = new File(filePath);
        closeIcon.setVisibility(View.VISIBLE);
        recordBg.setBackgroundResource(R.drawable.bg_rouned_blue);
        recordIcon.setImageResource(R.mipmap.icon_record_voice);
        titleText.setText(activity.getString(R.string.record_voice_button_start));

        // keepLocal true keeps the file local; false uploads it.
        if (keepLocal) {
            saveLocally(audio);
        } else {
            uploadFile(audio);
        }
    }

    public final void initViews() {
        waveView = findViewById(R.id.waveView);
        timeText = findViewById(R.id.tvTime);
        closeIcon = findViewById(R.id.ivCloseIcon);
        recordLayout = findViewById(R.id.llRecord);
        recordBg = findViewById(R.id.rlRecordBg);
        recordIcon = findViewById(R.id.ivRecordIcon);
        titleText = findViewById(R.id.tvRecordTitle);

        closeIcon.setOnClickListener(this);
        recordLayout.setOnClickListener(this);

        timeText.setText(String.format(activity.getString(R.string.record_voice_time_prompt), 60));
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.isFastClick()) {

            return;
        }
        switch (v.getId()) {
            case R.id.ivCloseIcon:
                this.dismiss();
                break;
            case R.id.llRecord:
                // A visible close icon means idle. Start only asks the recorder to begin, and the
                // UI changes later, when 0x110 arrives.
                if (closeIcon.getVisibility() == View.VISIBLE) {
                    recorder.start();
                } else {
                    stopRecording();
                }

                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_record);
        // Outside taps do not close the dialog, so a recording cannot be lost by a stray touch.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh 60-second timer with 1-second ticks is created on each start, so every session
        // counts down from 60.
        timer = new RecordCountdownTimer(this, 60000L, 1000L);
        recording = false;
        // saveLocally and uploadFile set this flag. Here and UploadCallback are the only places
        // that clear it, so a local save blocks repeats until the next start.
        uploading = false;
        amplitude = 0.0f;
        closeIcon.setVisibility(View.VISIBLE);
        recordBg.setBackgroundResource(R.drawable.bg_rouned_blue);
        recordIcon.setImageResource(R.mipmap.icon_record_voice);
        // Pushes a zero level into the wave view as the session starts.
        waveView.putValue(0);
    }

    @Override
    public void onStop() {
        super.onStop();

        // The timer is null-checked because it is only created in onStart.
        if (null != timer) {
            timer.cancel();
        }
        recording = false;
        // Stopping here does not call saveLocally or uploadFile, so dismissing mid-recording
        // reports nothing to the listener.
        recorder.stop();
    }

    @Override
    public void show() {
        super.show();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Zero decor padding lets the content span the full width that is set below.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
