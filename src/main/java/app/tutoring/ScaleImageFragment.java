/*
 * Zoomable full-screen page for one tutorial question group's original image, where tapping a
 * question region selects it. initData loads the image through Glide into a PageBitmapTarget.
 * bindListeners attaches a PageHeightListener for layout passes and a tap handler that posts a
 * QuestionSelectEvent on the default EventBus. That event carries questionId, the tapped index and
 * the page position set through setPosition.
 */
package app.tutoring;

import android.view.View;

import com.teltator.teacher.R;
import com.teltator.teacher.view.MySubsamplingScaleImageView;

import app.core.AppConfig;
import app.event.QuestionSelectEvent;
import app.event.UrlListHolder;
import app.fragment.listener.BaseFragment;
import app.workdetail.ui.TutorialQuestionGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import org.greenrobot.eventbus.EventBus;

public class ScaleImageFragment extends BaseFragment {
    public MySubsamplingScaleImageView scaleImageView;
    public TutorialQuestionGroup questionData;
    public int questionId;
    /**
     * -1 means nothing is selected yet, so the first tap on a region posts an event, while tapping
     * the already selected region again posts nothing.
     */
    public int selectedIndex = -1;
    public int position;
    public boolean ready = false;

    public ScaleImageFragment(TutorialQuestionGroup questionData, int questionId) {
        this.questionData = questionData;
        this.questionId = questionId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subsampling_scaleimage;
    }

    @Override
    public void initViews(View rootView) {
        scaleImageView = (MySubsamplingScaleImageView) rootView.findViewById(R.id.imageView);
    }

    @Override
    public void bindListeners(View rootView) {
        scaleImageView.getViewTreeObserver().addOnGlobalLayoutListener(new PageHeightListener(this));
        scaleImageView.setOnQuestionClickListener(question -> {
            if(selectedIndex == question.index) //no change
                return;
            selectedIndex = question.index;
            QuestionSelectEvent event = new QuestionSelectEvent(questionId,selectedIndex,position);
            EventBus.getDefault().post(event);
        });
    }

    /**
     * Stores the pager position that later selection events carry and returns the same value, so
     * setPosition(f, 3) returns 3.
     */
    public static int setPosition(ScaleImageFragment fragment,int pos){
        fragment.position = pos;
        return pos;
    }

    public static MySubsamplingScaleImageView getScaleImageView(ScaleImageFragment fragment){
        return fragment.scaleImageView;
    }

    public static TutorialQuestionGroup getQuestionData(ScaleImageFragment fragment){
        return fragment.questionData;
    }

    @Override
    public void handleUpdateEvent(UrlListHolder data) {

    }

    @Override
    public void initData(View rootView) {
        scaleImageView.setFullScreenModel(true);
        String url = questionData!=null ? AppConfig.buildAvatarUrl(questionData.title) : "";     //加载原题
        RequestManager builder = Glide.with(getContext());
        builder.applyDefaultRequestOptions(AppConfig.loadingCropOptions);
        // Glide loads this key rather than url. The current-time suffix after "|" makes each call
        // a different model, so results cached for an earlier call are not reused.
        String key = url+"|"+System.currentTimeMillis();    //防缓存
        builder.load(key).into(new PageBitmapTarget(this));
    }

}
