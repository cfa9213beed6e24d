/*
 * Voice-note bubble for a work attachment. setData shows the duration and sizes the bubble by it.
 * Tapping the view toggles playback through the AudioPlayer from getInstance, swapping the static
 * icon for an animated drawable while audio plays. The click listener tells the callback the
 * player's state before toggling. The callback handed to play calls stopVoicePlayAnimation, which
 * resets the icon.
 */
package com.teltator.teacher.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.v2.V2WorkAttachment;

import app.core.AppConfig;
import app.util.AudioPlayer;

public class WorkIntroduceVoiceView extends LinearLayout {

    public LinearLayout llVoice;
    public ImageView ivVoice;
    public TextView tvTime;
    public View vEmpty;
    public VoicePlayStateListener clickCallBack;
    public V2WorkAttachment mV2WorkAttachment;
    public AnimationDrawable voiceAnimation;
    public AudioPlayer voicePlayer;

    public WorkIntroduceVoiceView(Context context) {
        this(context, null);
    }

    public WorkIntroduceVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkIntroduceVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_introduce_voice_view, this);

        llVoice = findViewById(R.id.llVoice);
        ivVoice = findViewById(R.id.ivVoice);
        tvTime = findViewById(R.id.tvTime);
        vEmpty = findViewById(R.id.vEmpty);
        voicePlayer = AudioPlayer.getInstance(context);
        setOnClickListener(v -> {
            if (clickCallBack != null) {
                // The value sent is whether audio was playing before this tap, so true means the
                // tap is about to stop it.
                clickCallBack.onVoicePlayStateChanged(voicePlayer.isPlaying());
            }
            if (voicePlayer.isPlaying()) {
                stopVoicePlayAnimation();
            } else {
                startVoicePlayAnimation();
            }
        });
    }

    public boolean isPlaying(){
        return voicePlayer.isPlaying();
    }

    public void setClickCallBack(VoicePlayStateListener clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public void setData(V2WorkAttachment v2WorkAttachment) {
        this.mV2WorkAttachment = v2WorkAttachment;
        Long second = mV2WorkAttachment.getAudioDuration();
        // A missing duration is treated as 60 seconds.
        if (second== null){
            second = 60L;
        }
        ivVoice.setImageResource(R.mipmap.voice_playing_f3);
        tvTime.setText(String.format("%d\"", second));
        float partVoice = 4f;
        // The width is split into 4 weight units. percent = seconds*4/60, clamped to 0.5..4, and
        // the spacer vEmpty gets the remaining weight. 30 s gives 2, leaving 2; 5 s gives 0.33,
        // raised to 0.5, leaving 3.5; 60 s or more leaves 0. The -1 height is MATCH_PARENT.
        float percent = second * partVoice / 60f;
        if (percent < 0.5) {
            percent = 0.5f;
        }
        if (percent > 4f) {
            percent = 4f;
        }
        LayoutParams layoutParams = new LayoutParams(0, -1, partVoice - percent);
        vEmpty.setLayoutParams(layoutParams);
    }

    public void startVoicePlayAnimation() {
        // Starting again while audio is playing is ignored; without an attachment there is no URL
        // to play.
        if (voicePlayer.isPlaying()) {
            //正在播放中
            return;
        }
        if (mV2WorkAttachment == null) {
            return;
        }

        ivVoice.setImageResource(R.drawable.voice_playing);
        // The drawable set just before must be an AnimationDrawable for this cast to succeed.
        voiceAnimation = (AnimationDrawable) ivVoice.getDrawable();
        voiceAnimation.start();
        // The attachment URL is mapped through AppConfig.toOssUrl before playing.
        voicePlayer.play(AppConfig.toOssUrl(mV2WorkAttachment.getUrl()), mp -> stopVoicePlayAnimation());
    }

    public void stopVoicePlayAnimation() {
        // voiceAnimation stays null until the first start, hence the check. The icon is reset even
        // without an attachment, but the player is stopped only when an attachment is set and
        // audio is playing.
        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }
        ivVoice.setImageResource(R.mipmap.voice_playing_f3);

        if (mV2WorkAttachment == null) {
            return;
        }
        if (voicePlayer.isPlaying()){
            voicePlayer.stop();
        }
    }

    public interface VoicePlayStateListener{
        /**
         * Receives the player's isPlaying value read before the tap toggles playback.
         */
        void onVoicePlayStateChanged(boolean isStop);
    }
}
