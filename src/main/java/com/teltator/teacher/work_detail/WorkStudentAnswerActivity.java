/*
 * Shows one student's submitted work for one assignment as a swipeable pager of pages with an
 * indicator. start packs the work id, student id and student name into the intent, and initData
 * reads them back. initData then attaches the adapter to the pages list and requests the student's
 * work from WorkApi, with StudentAnswerCallback handling the reply. bindWork rebuilds pages from a
 * V2StudentWork, toggles the correcting badge and the data or no-data views, then refreshes the
 * pager. dispatchOption sends an add-favorite or delete-favorite request for currentQuestion, and
 * static helpers let the separate listener and callback classes read and drive this activity.
 */
package com.teltator.teacher.work_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.basemodule.dto.v2.V2StudentWork;
import com.teltator.teacher.basemodule.dto.v2.V2StudentWorkPage;
import com.teltator.teacher.basemodule.request.teacher.V2Example;
import com.teltator.teacher.model.QuestionBean;
import com.teltator.teacher.view.ViewPagerFixed;
import com.teltator.teacher.view.WorkImageIndicator;

import app.adapter.WorkStudentDetailPagerAdapter;
import app.core.AppConfig;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.http.ServiceApiClient;
import app.http.WorkApi;
import app.util.AppHelper;
import app.workdetail.ui.AddFavoriteCallback;
import app.workdetail.ui.CancelFavoriteCallback;
import app.workdetail.ui.FirstTabClickListener;
import app.workdetail.ui.PageChangeListener;
import app.workdetail.ui.QuestionPopupListener;
import app.workdetail.ui.SecondTabClickListener;
import app.workdetail.ui.StudentAnswerCallback;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生作答
 */
@RuntimeTypeMarker
public class WorkStudentAnswerActivity extends BaseActivity {

    @BindView(R.id.indicator)
    public WorkImageIndicator indicator;
    @BindView(R.id.vpMain)
    public ViewPagerFixed vpMain;
    @BindView(R.id.llEmpty)
    public LinearLayout llEmpty;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    @BindView(R.id.rlHasData)
    public RelativeLayout rlHasData;

    /**
     * 作业id
     */
    public Long workId;
    /**
     * 学生名
     */
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    /**
     * 作业页面
     */
    public List<V2StudentWorkPage> pages = new ArrayList<V2StudentWorkPage>();
    /**
     * 学生ID
     */
    public Long studentId;
    public WorkStudentDetailPagerAdapter pageAdapter;
    /**
     * 当前页
     */
    public int currentPage;
    /**
     * Starts at -1 and changes only through the static setSelectedIndex helper.
     */
    public int selectedIndex = -1;
    public EasyPopup firstPopup;
    public EasyPopup secondPopup;
    /**
     * 纠正状态标识
     */
    @BindView(R.id.tvCorrectingState)
    public TextView tvCorrectingState;

    /**
     * The extras use the keys work_id, student_id and student_name, which initData reads back. A
     * missing or null id reads back as 0.
     */
    public static void start(Activity activity, Long workId, Long studentId, String studentUsername) {
        Intent intent = new Intent(activity, WorkStudentAnswerActivity.class);
        intent.putExtra("work_id", workId);
        intent.putExtra("student_id", studentId);
        intent.putExtra("student_name", studentUsername);
        activity.startActivity(intent);
    }

    /**
     * These static helpers let the listener and callback classes, which receive this activity as
     * self, call into it. The eight Activity getters all return the same activity field.
     */
    public static void bindWork(WorkStudentAnswerActivity self, String studentUsername, V2StudentWork work) {
        self.bindWork(studentUsername, work);
    }

    public static void loadOption(WorkStudentAnswerActivity self, int optionId) {
        self.dispatchOption(optionId);
    }

    public static WorkStudentDetailPagerAdapter getAdapter(WorkStudentAnswerActivity self) {
        return self.pageAdapter;
    }

    public static int getSelectedIndex(WorkStudentAnswerActivity self) {
        return self.selectedIndex;
    }

    /**
     * Returns the value just stored, so a caller can assign and read in one expression.
     */
    public static int setSelectedIndex(WorkStudentAnswerActivity self, int index) {
        return self.selectedIndex = index;
    }

    public static Activity getActivity(WorkStudentAnswerActivity self) {
        return self.activity;
    }

    public static Activity getHostActivity(WorkStudentAnswerActivity self) {
        return self.activity;
    }

    public static Activity getOwnerActivity(WorkStudentAnswerActivity self) {
        return self.activity;
    }

    public static Activity getContextActivity(WorkStudentAnswerActivity self) {
        return self.activity;
    }

    public static Activity getMainActivity(WorkStudentAnswerActivity self) {
        return self.activity;
    }

    public static Activity getCurrentActivity(WorkStudentAnswerActivity self) {
        return self.activity;
    }

    public static Activity getRootActivity(WorkStudentAnswerActivity self) {
        return self.activity;
    }

    public static Activity getBaseActivity(WorkStudentAnswerActivity self) {
        return self.activity;
    }

    /**
     * Uses pageAdapter, which initData creates, so this must only run after initData.
     */
    public final void bindWork(String studentUsername, V2StudentWork work) {
        llEmpty.setVisibility(View.GONE);
        // pages is the list handed to pageAdapter in initData. It is cleared and refilled in
        // place, with matched pages first and unmatched pages after them, then
        // notifyDataSetChanged informs the adapter.
        pages.clear();
        if (work.getPages() != null) {
            pages.addAll(work.getPages());
        }
        if (work.getUnmatchedPages() != null) {
            pages.addAll(work.getUnmatchedPages());
        }
        // 假如作业纠正完毕，则不显示纠正中标识；否则需要显示
        boolean finishCorrect = work.isFinishCorrect();
        tvCorrectingState.setVisibility(finishCorrect ? View.GONE : View.VISIBLE);
        // 添加未纠正结束的图片作为页面添加到pages中
        if (pages.size() == 0 && !finishCorrect){
            List<V2StudentWorkPage> pagesList = new ArrayList<V2StudentWorkPage>();
            // A null or empty processed URL list leaves pagesList empty, so pages stays empty.
            if (work.getProcessedUrl() != null && work.getProcessedUrl().size() > 0){
                for (String processedUrl : work.getProcessedUrl()) {
                    V2StudentWorkPage page = new V2StudentWorkPage();
                    page.setProcessedUrl(processedUrl);
                    pagesList.add(page);
                }
            }
            pages.addAll(pagesList);
        }
        // rlHasData and llNoData are always set opposite to each other. llEmpty was hidden at the
        // top regardless of the outcome.
        if (pages.size() == 0) {
            rlHasData.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        } else {
            rlHasData.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
        pageAdapter.notifyDataSetChanged();
        // Re-applies currentPage after the data change, so the pager and the indicator stay in
        // step.
        refreshPager();
    }

    /**
     * Option 0 sends a delete-favorite request and option 1 an add-favorite request, both for
     * currentQuestion. Any other value, or a null currentQuestion, does nothing.
     */
    public final void dispatchOption(int optionId) {
        if (currentQuestion == null) return;
        if (optionId == 0) {
            loadAnswer(workId, Long.valueOf(currentQuestion.questionId), studentId);
            return;
        }
        if (optionId == 1) {
            loadScore(workId, Long.valueOf(currentQuestion.questionId), studentId);
        }
    }

    public QuestionBean currentQuestion;

    /**
     * Builds a V2Example with the work, question and source-student ids and asks ApiClient to
     * delete the favorite; CancelFavoriteCallback handles the response.
     */
    public final void loadAnswer(Long workId, Long questionId, Long userId) {
        V2Example param = new V2Example();
        param.setWorkId(workId);
        param.setQuestionId(questionId);
        param.setFromStudentId(userId);
        ApiClient.getInstance().deleteFavoriteQuestion(param,
                new CancelFavoriteCallback(this, activity, false));
    }

    /**
     * Builds the same V2Example as loadAnswer but asks ApiClient to add the favorite;
     * AddFavoriteCallback handles the response.
     */
    public final void loadScore(Long workId, Long questionId, Long userId) {
        V2Example param = new V2Example();
        param.setWorkId(workId);
        param.setQuestionId(questionId);
        param.setFromStudentId(userId);
        ApiClient.getInstance().addFavoriteQuestion(param,
                new AddFavoriteCallback(this, activity, false));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_student_answer;
    }

    @Override
    public void initViews() {
        createPopup();
    }

    /**
     * 创建弹出框
     */
    private void createPopup() {
        // Both popups share one layout. Only the 0 or 1 argument and the listener class tell them
        // apart.
        firstPopup = AppHelper.createFavoritePopup(this,
                R.layout.item_pop_favorite_question,
                0, new FirstTabClickListener(this));
        secondPopup = AppHelper.createFavoritePopup(this,
                R.layout.item_pop_favorite_question,
                1, new SecondTabClickListener(this));
    }

    @Override
    public void initListener() {
        vpMain.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void initData() {
        workId = getIntent().getLongExtra("work_id", 0);
        studentId = getIntent().getLongExtra("student_id", 0);
        String studentUsername = getIntent().getStringExtra("student_name");
        tvTitle.setText(studentUsername);
        // Keeps one page on each side of the current page alive in the pager.
        vpMain.setOffscreenPageLimit(1);
        // The adapter receives the pages field while it is still empty; bindWork fills it later.
        pageAdapter = new WorkStudentDetailPagerAdapter(this,
                pages, new QuestionPopupListener(this));
        vpMain.setAdapter(pageAdapter);
        vpMain.setCurrentItem(currentPage);
        indicator.setViewPager(vpMain);
        indicator.setSnap(true);

        // The request is issued last, only after the adapter and indicator are in place.
        loadStudentData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 得到学生作答情况
     */
    public final void loadStudentData() {
        ServiceApiClient.getInstance().create2(WorkApi.class)
                .getStudentWork(workId, studentId)
                .enqueue(new StudentAnswerCallback(this, activity, false));
    }

    public final void refreshPager() {
        // runOnUiThread runs the body at once when already on the UI thread and posts it
        // otherwise, so refreshPager can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                vpMain.setCurrentItem(currentPage);
                indicator.onPageSelected(currentPage);
            }
        });
    }

    @Override
    public void handleUpdateData(UrlListHolder event) {

    }

    @OnClick({R.id.llBack})
    public void onViewClicked(View view) {
        // Ignores a click that AppConfig reports as coming too soon after the previous one. Only
        // llBack is handled, and it closes the screen.
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
        }
    }
}
