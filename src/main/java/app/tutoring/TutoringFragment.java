/*
 * Shows one tutorial question: cropped question images, an optional voice tutorial and an optional
 * video tutorial. initData reaches bindContent, which picks single or combined crops and fills the
 * image views through the three crop targets. It then sets up the voice view with a VoiceCallback
 * and the video thumbnail with a play button. Pressing play hides the cover overlay and starts the
 * shared PlayerManager with PlayerEventListener and PlayerErrorListener attached. Those listeners,
 * and the voice callback, call back into stopVoiceAnimation and setPlayControlsVisible. Taps on
 * images, and on the delete button, are reported as EventBus posts instead of being handled here.
 */
package app.tutoring;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.v2.V2QuestionSignBase;
import com.teltator.teacher.basemodule.dto.v2.V2WorkAttachment;
import com.teltator.teacher.basemodule.dto.v2.V2WorkTutorial;
import com.teltator.teacher.basemodule.dto.v2.V2WorkTutorialQuestion;
import com.teltator.teacher.view.WorkIntroduceVoiceView;
import com.kk.taurus.playerbase.entity.DataSource;

import app.core.AppConfig;
import app.event.CoverBitmaps;
import app.event.EmptyEvent;
import app.event.UrlListHolder;
import app.fragment.listener.BaseFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.kk.taurus.playerbase.utils.TimeUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class TutoringFragment extends BaseFragment {
    public String imageUrl;
    public ImageView topicImage;
    public TextView topicTag;
    public ImageView secondaryTopicImage;
    public V2WorkTutorialQuestion question;
    public RelativeLayout tutoringLayout;
    public RelativeLayout videoLayout;
    public ImageView albumImage;
    public ImageView playIcon;
    public PlayerManager player;
    public WorkIntroduceVoiceView voiceView;
    public ImageView deleteButton;
    public RelativeLayout wisdomLayout;
    public TextView videoTimeText;
    public View maskView;
    /**
     * Set by loadVideoTutorial and read later by the play button's click handler, which turns it
     * into the player's data source.
     */
    public String videoUrl = "";
    /**
     * When true, bindContent skips the voice tutorial even if the question has one.
     */
    public boolean hideWisdomTutorial;


    /**
     * Leaves question null, so bindContent returns at once and no image, voice or video is loaded.
     */
    public TutoringFragment() {
    }

    public TutoringFragment(String imageUrl, V2WorkTutorialQuestion question,  boolean hideWisdomTutorial) {
        this.imageUrl = imageUrl;
        this.question = question;
        this.hideWisdomTutorial = hideWisdomTutorial;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tutoring;
    }

    /**
     * Every later step dereferences these views, so this must have run before bindListeners or
     * initData.
     */
    @Override
    public void initViews(View rootView) {
        topicImage = (ImageView) rootView.findViewById(R.id.TutoringFragment_topicLayout_image);
        topicTag = (TextView) rootView.findViewById(R.id.TutoringFragment_topicLayout_tag);
        secondaryTopicImage = (ImageView) rootView.findViewById(R.id.TutoringFragment_topicLayout_image2);
        albumImage = (ImageView) rootView.findViewById(R.id.albumImage);
        playIcon = (ImageView) rootView.findViewById(R.id.playIcon);
        videoTimeText = (TextView) rootView.findViewById(R.id.tvVideoTime);
        maskView = rootView.findViewById(R.id.idMast);
        tutoringLayout = (RelativeLayout) rootView.findViewById(R.id.TutoringFragment_tutoringLayout);
        videoLayout = (RelativeLayout) rootView.findViewById(R.id.baseVideoView);
        wisdomLayout = (RelativeLayout) rootView.findViewById(R.id.TutoringFragment_wisdomTutorialLayout);
        voiceView = (WorkIntroduceVoiceView) rootView.findViewById(R.id.TutoringFragment_wisdomTutorialLayout_Voice);
        deleteButton = (ImageView) rootView.findViewById(R.id.TutoringFragment_topicLayout_delete);
    }

    @Override
    public void bindListeners(View rootView) {
        deleteButton.setOnClickListener(v -> {
            EventBus.getDefault().post(new EmptyEvent());
        });
        topicImage.setOnClickListener(v -> {
            // Taps that come too soon after a previous one are dropped, so repeated taps do not
            // post duplicate CoverBitmaps events.
            if (AppConfig.isFastClick()) {
                return;
            }
            // With a visible second crop, for example a combined question with two children, both
            // bitmaps are sent; otherwise the second slot is null.
            if (secondaryTopicImage.getVisibility() == View.VISIBLE) {
                EventBus.getDefault().post(new CoverBitmaps("",((BitmapDrawable) topicImage.getDrawable()).getBitmap(), ((BitmapDrawable) secondaryTopicImage.getDrawable()).getBitmap()));
            } else {
                EventBus.getDefault().post(new CoverBitmaps("",((BitmapDrawable) topicImage.getDrawable()).getBitmap(), null));
            }
        });
        secondaryTopicImage.setOnClickListener(v -> {
            if (AppConfig.isFastClick()) {
                return;
            }
            // The second image is only made visible when a second child exists, so this handler
            // sends both bitmaps.
            EventBus.getDefault().post(new CoverBitmaps("",((BitmapDrawable) topicImage.getDrawable()).getBitmap(), ((BitmapDrawable) secondaryTopicImage.getDrawable()).getBitmap()));
        });
    }

    @Override
    public void handleUpdateEvent(UrlListHolder data) {

    }

    @Override
    public void initData(View rootView) {
        loadContent();
    }

    public final void loadContent() {
        bindContent();
    }

    public final void bindContent() {
        if (question == null) {
            return;
        }
        // Images load for any non-null question; the voice and video sections are added only when
        // their tutorials exist.
        loadQuestionImages();
        if (!hideWisdomTutorial && question.getWisdomTutorial() != null)
            showWisdomTutorial(question.getWisdomTutorial());
        if (question.getVideoTutorial() != null) {
            // Making this layout visible is what lets setPlayControlsVisible act on the player
            // later.
            tutoringLayout.setVisibility(View.VISIBLE);
            loadVideoTutorial();
        }
    }

    public final void loadVideoTutorial() {
        if (question.getVideoTutorial() == null) {
            return;
        }
        // The thumbnail is taken at the midpoint: a duration of 91 gives 91 / 2 = 45 under integer
        // division.
        int thumbnailTime = question.getVideoTutorial().getMediaDuration() / 2;
        videoUrl = question.getVideoTutorial().getUrl();
        String thumbnailUrl = AppConfig.buildVideoSnapshotUrl(videoUrl, thumbnailTime);
        // The duration is treated as seconds. Casting before multiplying does the ×1000 in long
        // arithmetic, so 90 becomes 90000 ms without any int overflow.
        long millis = (long)question.getVideoTutorial().getMediaDuration()*1000;
        videoTimeText.setText(TimeUtil.getTime(TimeUtil.getFormat(millis), millis));
        // The request is tied to the activity that is on top at this moment, not to this fragment.
        RequestManager builder = Glide.with(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
        builder.applyDefaultRequestOptions(AppConfig.loadingCropOptions);
        builder.load(thumbnailUrl).into(albumImage);

        // setPlayControlsVisible later calls pausePlayback on this reference.
        player = PlayerManager.getInstance();
        playIcon.setOnClickListener(v -> {
            // The thumbnail, play icon, duration text and mask are hidden together;
            // setPlayControlsVisible(true) restores the same four.
            albumImage.setVisibility(View.GONE);
            playIcon.setVisibility(View.GONE);
            videoTimeText.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
            if(voiceView.isPlaying()) stopVoiceAnimation(); //stop audio playback
            if (player != null) {
                DataSource source = new DataSource(AppConfig.toOssUrl(videoUrl));
                // The data source gets an empty extra map rather than none.
                source.setExtra(new HashMap<String, String>());
                // PlayerEventListener reacts to assist events such as stop and full screen. The
                // listener set afterwards halts the voice animation on its two event codes.
                player.startPlayback(videoLayout, source,new PlayerEventListener(this));
                player.setPlayerListener(new PlayerErrorListener(this));
            }
        });
    }

    public final void showWisdomTutorial(V2WorkTutorial wisdomTutorial) {
        wisdomLayout.setVisibility(View.VISIBLE);
        // The tutorial's URL and duration are copied into an attachment, the form the voice view
        // takes, with the duration boxed as a Long.
        V2WorkAttachment attachment = new V2WorkAttachment();
        attachment.setUrl(wisdomTutorial.getUrl());
        attachment.setAudioDuration(Long.valueOf(wisdomTutorial.getMediaDuration()));
        voiceView.setData(attachment);
        // The callback pauses the video when voice playback stops.
        voiceView.setClickCallBack(new VoiceCallback(this));

    }

    public void stopVoiceAnimation() {
        // The null check lets the listeners call in even when the views were never bound.
        if (voiceView != null) {
            voiceView.stopVoicePlayAnimation();
        }
    }

    /**
     * Has an effect only when the video section is shown. The cover overlay comes back only for
     * visible == true, but playback is paused in both cases.
     */
    public void setPlayControlsVisible(boolean visible) {
        if (tutoringLayout != null) {
            if (tutoringLayout.getVisibility() == View.VISIBLE) {
                if (visible) {
                    albumImage.setVisibility(View.VISIBLE);
                    playIcon.setVisibility(View.VISIBLE);
                    videoTimeText.setVisibility(View.VISIBLE);
                    maskView.setVisibility(View.VISIBLE);
                }
                player.pausePlayback();
            }
        }
    }

    public final void loadQuestionImages() {
        //assembleStatus == 1 是组合题
        topicTag.setText("题目");
        // Only combined questions (assembleStatus 1) with at least one child crop from their
        // children; the second image is shown only when a second child exists.
        if (question.getAssembleStatus().byteValue() == 1 && question.getChildren() != null && question.getChildren().size() > 0) {
            // A second child is what makes the second image visible; with exactly one child it is
            // hidden.
            secondaryTopicImage.setVisibility(question.getChildren().size() > 1 ? View.VISIBLE : View.GONE);
            V2QuestionSignBase signBase = question.getChildren().get(0);
            // The crop rectangle is appended to the image URL, so child x 10, y 20, w 300, h 150
            // gives "<base>/crop,x_10,y_20,w_300,h_150".
            String url1 = String.format("%s/crop,x_%d,y_%d,w_%d,h_%d", AppConfig.buildAvatarUrl(imageUrl), signBase.getLeftPoint(), signBase.getTopPoint(), signBase.getWidth(), signBase.getHeight());
            RequestManager builder1 = Glide.with(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
            builder1.applyDefaultRequestOptions(AppConfig.loadingCropOptions);
            builder1.load(url1).into(new PrimaryCropTarget(this));

            if (question.getChildren().size() > 1) {
                V2QuestionSignBase signBase2 = question.getChildren().get(1);
                String url2 = String.format("%s/crop,x_%d,y_%d,w_%d,h_%d", AppConfig.buildAvatarUrl(imageUrl), signBase2.getLeftPoint(), signBase2.getTopPoint(), signBase2.getWidth(), signBase2.getHeight());
                RequestManager builder2 = Glide.with(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
                builder2.applyDefaultRequestOptions(AppConfig.loadingCropOptions);
                builder2.load(url2).into(new SecondaryCropTarget(this));
            }
        } else {
            // Questions that are not combined, or that have no children, use the question's own
            // rectangle in topicImage alone.
            secondaryTopicImage.setVisibility(View.GONE);
            String url = String.format("%s/crop,x_%d,y_%d,w_%d,h_%d", AppConfig.buildAvatarUrl(imageUrl), question.getLeftPoint(), question.getTopPoint(), question.getWidth(), question.getHeight());
            RequestManager builder = Glide.with(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
            builder.applyDefaultRequestOptions(AppConfig.loadingCropOptions);
            builder.load(url).into(new SingleCropTarget(this));
        }
    }
}
