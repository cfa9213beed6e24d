/*
 * Fragment that shows one tutorial page image with its question regions in a subsampling scale
 * view. initViews finds the view, initData loads the image through Glide into an
 * ImageBitmapTarget, and bindListeners adds a one-shot height listener and a question click
 * listener. Clicking a different question posts a QuestionSelectEvent on EventBus carrying the
 * page index, the question index and the recorded view height. The static accessors let the helper
 * listener and target read and write this fragment's fields.
 */
package app.tutoring;

import android.view.View;
import android.widget.LinearLayout;

import com.teltator.teacher.R;
import com.teltator.teacher.view.MySubsamplingScaleImageView;

import app.core.AppConfig;
import app.event.QuestionSelectEvent;
import app.event.UrlListHolder;
import app.fragment.listener.BaseFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 题目讲解，课件
 */
public class SubsamplingImageFragment extends BaseFragment {

    public PageData pageData;

    /**
     * 讲解查看模式
     */
    public boolean fullScreen;

    /**
     * 题目组件高度
     */
    public int viewHeight;

    /**
     * 自动放大选中的题目
     */
    public boolean autoScale;

    public MySubsamplingScaleImageView imageView;

    /**
     * Index of the last selected question, or -1 for none; used to skip repeat events for the same
     * question.
     */
    public int selectedQuestion = -1;

    /**
     * 当前fragment的位置
     */
    public int pageIndex;

    public SubsamplingImageFragment(int pageIndex, PageData pageData, boolean fullScreen, boolean autoScale) {
        this.pageData = pageData;
        this.fullScreen = fullScreen;
        this.pageIndex = pageIndex;
        this.autoScale = autoScale;
    }

    /**
     * Returns the height it stores; ImageHeightListener calls it after the first layout.
     */
    public static int setViewHeight(SubsamplingImageFragment fragment, int viewHeight) {
        fragment.viewHeight = viewHeight;
        return viewHeight;
    }

    public static MySubsamplingScaleImageView getImageView(SubsamplingImageFragment fragment) {
        return fragment.imageView;
    }

    public static PageData getPageData(SubsamplingImageFragment fragment) {
        return fragment.pageData;
    }

    public static boolean isFullScreen(SubsamplingImageFragment fragment) {
        return fragment.fullScreen;
    }

    public static boolean isAutoScale(SubsamplingImageFragment fragment) {
        return fragment.autoScale;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subsampling_scaleimage;
    }

    /**
     * Changes only the view's highlight; unlike applyScaleSettings, it leaves selectedQuestion
     * unchanged.
     */
    public void selectQuestion(int index) {
        imageView.setSelectQuestion(index);
    }

    @Override
    public void initData(View bindView) {
        // The default options are applied to this RequestManager before the load, so they apply to
        // this request.
        RequestManager builder = Glide.with(getContext());
        builder.applyDefaultRequestOptions(AppConfig.loadingCropOptions);
        // Appending a bar and the current time gives each load a different model string, so it
        // does not match an earlier Glide cache key.
        builder.load(AppConfig.buildAvatarUrl(pageData.url) + "|" + System.currentTimeMillis()).into(new ImageBitmapTarget(this));
    }

    @Override
    public void bindListeners(View bindView) {
        // viewHeight stays 0 until this listener fires, so a click before the first layout posts a
        // height of 0.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ImageHeightListener(this));

        imageView.setOnQuestionClickListener(question -> {
            // Clicking the question that is already selected posts nothing.
            if (selectedQuestion == question.index) return;
            selectedQuestion = question.index;
            EventBus.getDefault().post(new QuestionSelectEvent(pageIndex, selectedQuestion, viewHeight));
        });
    }

    @Override
    public void initViews(View bindView) {
        imageView = bindView.findViewById(R.id.imageView);
    }

    @Override
    public void handleUpdateEvent(UrlListHolder holder) {

    }

    /**
     * 应用显示模式配置到View中
     *
     * @param fullScreen     全屏模式
     * @param minScaleType   缩放模式
     * @param selectedIndex  选中的题目
     */
    public void applyScaleSettings(boolean fullScreen, int minScaleType, int selectedIndex) {
        imageView.setFullScreenModel(fullScreen);
        imageView.setMinimumScaleType(minScaleType);
        imageView.setSelectQuestion(selectedIndex);
        // Keeping selectedQuestion in step with the view makes a later click on this index count
        // as a repeat; -1 clears the selection.
        selectedQuestion = selectedIndex;
        imageView.invalidate();
    }

    /**
     * 设置显示的高度
     *
     * @param height 高度
     */
    public void setImageHeight(int height) {
        // The cast requires the image view's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imageView.getLayoutParams();
        params.height = height;
        imageView.setLayoutParams(params);
        imageView.setMinimumScaleType(1);
    }
}
