package app.tutoring;

import android.view.View;

import com.teltator.teacher.R;
import com.teltator.teacher.view.MySubsamplingScaleImageView;

import app.AppConfig;
import app.event.QuestionSelectEvent;
import app.event.UrlListHolder;
import app.fragment.listener.BaseFragment;
import app.workdetail.ui.TutorialQuestionGroup;

import e.c.a.b_2;
import e.c.a.k_2;

import k.a.a.e_2;

/**
 * Shows the original image of one tutorial question group full screen. Taps on a question region
 * are reported with questionId, the tapped index and this page's position.
 */
public class ScaleImageFragment extends BaseFragment {
    public MySubsamplingScaleImageView scaleImageView;
    public TutorialQuestionGroup questionData;
    public int questionId;
    /**
     * -1 means nothing is selected yet, so the first tap on any index of 0 or more is reported.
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
            // The same index tapped again sends no second event.
            if(selectedIndex == question.index) //no change
                return;
            selectedIndex = question.index;
            QuestionSelectEvent event = new QuestionSelectEvent(questionId,selectedIndex,position);
            e_2.a().b(event);
        });
    }

    /**
     * Returns pos unchanged so the caller can use the assigned value in the same expression.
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
        // With no questionData the load still runs, using an empty url instead of failing here.
        String url = questionData!=null ? AppConfig.buildAvatarUrl(questionData.title) : "";     //加载原题
        k_2 builder = b_2.d(getContext());
        builder.a(AppConfig.loadingCropOptions);
        // The time suffix makes the string differ on every call, e.g. "url|<millis>", so an
        // earlier copy is not reused.
        String key = url+"|"+System.currentTimeMillis();    //防缓存
        builder.a(key).a(new PageBitmapTarget(this));
    }

}
