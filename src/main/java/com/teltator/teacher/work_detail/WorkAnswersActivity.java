/*
 * Shows how students answered one question of a work. initData reads ids and title from the Intent
 * and calls loadQuestionDetail, whose reply goes to WorkAnswersCallback. showStudents sorts the
 * students by pinyin name, splits them into right and wrong lists, and feeds the chart and both
 * grid adapters. onFilterChanged then shows the chart, the right grid, the wrong grid or a no-data
 * panel for the checked radio button. markCorrect and markWrong send starQuestion and
 * deleteStarredQuestion requests for one student, and openStudentAnswer opens the answer viewer;
 * the static invoke and get helpers hand the activity's members to outside callback and listener
 * classes.
 */
package com.teltator.teacher.work_detail;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.activity.StudentAnswerActivity;
import com.teltator.teacher.basemodule.dto.V2TeacherWorkQuestionDetail;
import com.teltator.teacher.view.RightOrWrongStatisticalView;

import app.core.AppConfig;
import app.adapter.StudentAnswerAdapter;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.AppHelper;
import app.util.PinyinUtil;
import app.ui.widget.GridSpacingItemDecoration;
import app.workdetail.ui.MarkWrongCallback;
import app.workdetail.ui.StarStudentCallback;
import app.workdetail.ui.WorkAnswersCallback;
import app.workdetail.ui.WorkAnswersFilterListener;
import app.workdetail.ui.WorkAnswersSortListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkAnswersActivity extends BaseActivity {

    @BindView(R.id.llEmpty) public LinearLayout llEmpty;
    @BindView(R.id.llNoData) public LinearLayout llNoData;
    @BindView(R.id.rvWrong) public RecyclerView rvWrong;
    @BindView(R.id.rvRight) public RecyclerView rvRight;
    @BindView(R.id.llData)
    public NestedScrollView llData;
    @BindView(R.id.bsv)
    public RightOrWrongStatisticalView bsv;
    @BindView(R.id.rgSelect)
    public RadioGroup rgSelect;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    /**
     * Created in initViews; initListener sets their listeners, so initListener must run after
     * initViews.
     */
    public StudentAnswerAdapter rightAdapter, wrongAdapter;

    /**
     * These three lists are only cleared and refilled, never replaced, so references handed out by
     * getRightStudents and getWrongStudents stay current.
     */
    public List<V2TeacherWorkQuestionDetail.StudentsBean> allStudents = new ArrayList<>(), rightStudents = new ArrayList<>(), wrongStudents = new ArrayList<>();
    /**
     * Null until setQuestionDetail runs; onFilterChanged shows the empty view while it is null,
     * and showStudents and openStudentAnswer read it without a check.
     */
    public V2TeacherWorkQuestionDetail questionDetail;
    public Long workId, pageId;
    public Long questionId;

    /**
     * 界面入口
     *
     * @param workId 作业id
     * @param questionId 题目id
     */
    public static void start(Activity fragment, Long workId, Long questionId, Long pageId, String name) {
        Intent intent = new Intent(fragment, WorkAnswersActivity.class);
        intent.putExtra("work_id", workId);
        intent.putExtra("question_id", questionId);
        intent.putExtra("page_id", pageId);
        intent.putExtra("key_title", name);
        fragment.startActivity(intent);
    }

    /**
     * Each static helper below only forwards to the given instance's method or field.
     */
    public static void invokeShowStudents(WorkAnswersActivity self, String name, List<V2TeacherWorkQuestionDetail.StudentsBean> students) {
        self.showStudents(name, students);
    }

    public static void invokeOpenStudentAnswer(WorkAnswersActivity self, int position, List<V2TeacherWorkQuestionDetail.StudentsBean> items) {
        self.openStudentAnswer(position, items);
    }

    public static void invokeMarkCorrect(WorkAnswersActivity self, StudentAnswerAdapter adapter, int position, List<V2TeacherWorkQuestionDetail.StudentsBean> items) {
        self.markCorrect(adapter, position, items);
    }

    public static void invokeMarkWrong(WorkAnswersActivity self, StudentAnswerAdapter adapter, int position, List<V2TeacherWorkQuestionDetail.StudentsBean> items) {
        self.markWrong(adapter, position, items);
    }

    public static V2TeacherWorkQuestionDetail getQuestionDetail(WorkAnswersActivity self) {
        return self.questionDetail;
    }

    /**
     * Returns the value just stored, as an assignment expression does.
     */
    public static V2TeacherWorkQuestionDetail setQuestionDetail(WorkAnswersActivity self, V2TeacherWorkQuestionDetail questionDetail) {
        return self.questionDetail = questionDetail;
    }

    public static List<V2TeacherWorkQuestionDetail.StudentsBean> getRightStudents(WorkAnswersActivity self) {
        return self.rightStudents;
    }

    public static List<V2TeacherWorkQuestionDetail.StudentsBean> getWrongStudents(WorkAnswersActivity self) {
        return self.wrongStudents;
    }

    public static StudentAnswerAdapter getRightAdapter(WorkAnswersActivity self) {
        return self.rightAdapter;
    }

    public static StudentAnswerAdapter getWrongAdapterRef(WorkAnswersActivity self) {
        return self.wrongAdapter;
    }

    /**
     * All four accessors return the same activity field from BaseActivity.
     */
    public static Activity getActivity(WorkAnswersActivity self) {
        return self.activity;
    }

    public static Activity getCurrentActivity(WorkAnswersActivity self) {
        return self.activity;
    }

    public static Activity getTopActivity(WorkAnswersActivity self) {
        return self.activity;
    }

    public static Activity getLiveActivity(WorkAnswersActivity self) {
        return self.activity;
    }

    @Override
    public void handleUpdateData(UrlListHolder holder) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_answers;
    }

    @Override
    public void initData() {
        // Missing extras read as 0 and are boxed into the Long fields.
        workId      = getIntent().getLongExtra("work_id", 0);
        questionId  = getIntent().getLongExtra("question_id", 0);
        pageId      = getIntent().getLongExtra("page_id", 0);
        String title= getIntent().getStringExtra("key_title");

        tvTitle.setText(title);

        loadQuestionDetail();
    }

    @Override
    public void initListener() {
        rgSelect.setOnCheckedChangeListener((group, checkedId) -> onFilterChanged(checkedId));

        rightAdapter.setListener(new WorkAnswersSortListener(WorkAnswersActivity.this));
        wrongAdapter.setListener(new WorkAnswersFilterListener(WorkAnswersActivity.this));

        //学生作答图表点击查看学生作业详情
        bsv.setItemClickListener((view, position) -> {
            // Keeps position inside the list: with 3 students, position 3 fails because 3 + 1 > 3,
            // so the tap is ignored.
            if (position + 1 > allStudents.size())
                return;
            openStudentAnswer(position, allStudents);
        });
    }

    @Override
    public void initViews() {
        // Three columns per row with 1 dp spacing converted to pixels; the wrong grid below is set
        // up the same way.
        rvRight.setLayoutManager(new GridLayoutManager(activity, 3));
        rvRight.setItemAnimator(new DefaultItemAnimator());
        rvRight.addItemDecoration(new GridSpacingItemDecoration(3,
                AppHelper.dpToPx(activity, 1.0F), false));

        rightAdapter = new StudentAnswerAdapter(this);
        rvRight.setAdapter(rightAdapter);

        rvWrong.setLayoutManager(new GridLayoutManager(activity, 3));
        rvWrong.setItemAnimator(new DefaultItemAnimator());
        rvWrong.addItemDecoration(new GridSpacingItemDecoration(3,
                AppHelper.dpToPx(activity, 1.0F), false));

        wrongAdapter = new StudentAnswerAdapter(this);
        rvWrong.setAdapter(wrongAdapter);
    }

    public final void loadQuestionDetail() {
        // Uses the workId and questionId read in initData, so it must run after them.
        ApiClient.getInstance().fetchWorkQuestionDetail(workId, questionId, new WorkAnswersCallback(this, activity, false));
    }

    public final void showEmptyView() {
        llEmpty.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        llData.setVisibility(View.GONE);
        rvRight.setVisibility(View.GONE);
        rvWrong.setVisibility(View.GONE);
    }

    public final void showStudents(String name, List<V2TeacherWorkQuestionDetail.StudentsBean> students) {
        llEmpty.setVisibility(View.GONE);

        // Clearing first keeps a repeated load from duplicating students.
        allStudents.clear();
        wrongStudents.clear();
        rightStudents.clear();

        allStudents.addAll(students);

        // 按学生姓名的拼音字母排序
        Collections.sort(allStudents, (bean1, bean2) -> PinyinUtil.toPinyin(bean1.getStudentName()).compareToIgnoreCase(
                PinyinUtil.toPinyin(bean2.getStudentName())));

        for (V2TeacherWorkQuestionDetail.StudentsBean s : allStudents) {
            // A result of 0 counts as wrong; every other value counts as right.
            if (s.getResult() == 0)
                wrongStudents.add(s);
            else
                rightStudents.add(s);
        }

        // The chart gets the sorted allStudents, and initListener indexes that same list with the
        // chart position, so the two stay in step.
        bsv.setData(allStudents, workId);

        // questionDetail must be set before this call, since it is dereferenced here without a
        // null check.
        rightAdapter.setQuestionSigns(questionDetail.getQuestionSigns(), questionDetail.isTeacherRole());
        rightAdapter.setData(rightStudents);

        wrongAdapter.setQuestionSigns(questionDetail.getQuestionSigns(), questionDetail.isTeacherRole());
        wrongAdapter.setData(wrongStudents);

        // Reapplies the current radio selection so visibility matches the new lists.
        onFilterChanged(rgSelect.getCheckedRadioButtonId());
    }

    /**
     * rbAll shows the chart scroll view, rbRight shows the right grid and rbError shows the wrong
     * grid; an empty list for the chosen filter shows llNoData instead. Any other id, such as -1
     * when nothing is checked, returns with the views unchanged.
     */
    public final void onFilterChanged(int radioButtonId) {
        switch (radioButtonId) {
            case R.id.rbAll:
                // Without question data, every filter falls back to the empty view.
                if (questionDetail == null) {
                    showEmptyView();
                    return;
                }

                if (allStudents.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    llData.setVisibility(View.GONE);
                    rvRight.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    llData.setVisibility(View.VISIBLE);
                    rvRight.setVisibility(View.GONE);
                }
                break;
            case R.id.rbRight:
                if (questionDetail == null) {
                    showEmptyView();
                    return;
                }
                if (rightStudents.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    llData.setVisibility(View.GONE);
                    rvRight.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    llData.setVisibility(View.GONE);
                    rvRight.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rbError:
                if (questionDetail == null) {
                    showEmptyView();
                    return;
                }
                if (wrongStudents.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    llData.setVisibility(View.GONE);
                    rvRight.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    llData.setVisibility(View.GONE);
                    rvRight.setVisibility(View.GONE);
                    rvWrong.setVisibility(View.VISIBLE);
                    // Returns early so the shared hide of rvWrong below does not undo this.
                    return;
                }
                break;
            default:
                return;
        }
        // Every break path ends here, so rvWrong is hidden for the all and right filters and for
        // an empty wrong list.
        rvWrong.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFF5F5F9"));
    }

    @OnClick(R.id.llBack)
    public void onViewClicked() {
        // Repeated fast taps are ignored.
        if (AppConfig.isFastClick())
            return;

        finish();
    }

    public final void markCorrect(StudentAnswerAdapter adapter, int position, List<V2TeacherWorkQuestionDetail.StudentsBean> items) {
        // position must be within items; the callback is given the list, position and adapter
        // along with this activity.
        ApiClient.getInstance().starQuestion(workId, items.get(position).getStudentId(), questionId, new StarStudentCallback(this, activity, false, items, position, adapter));
    }

    public final void markWrong(StudentAnswerAdapter adapter, int position, List<V2TeacherWorkQuestionDetail.StudentsBean> items) {
        // Same preconditions as markCorrect, but through deleteStarredQuestion with MarkWrongCallback.
        ApiClient.getInstance().deleteStarredQuestion(workId, items.get(position).getStudentId(), questionId, new MarkWrongCallback(this, activity, false, items, position, adapter));
    }

    public final void openStudentAnswer(int position, List<V2TeacherWorkQuestionDetail.StudentsBean> items) {
        // Ids are kept in the order of items, so the position passed on still points at the same
        // student.
        List<Long> studentIds = new ArrayList<>();
        for (V2TeacherWorkQuestionDetail.StudentsBean i : items)
            studentIds.add(i.getStudentId());

        // Stays empty when the question has no signs, so the viewer gets an empty string instead
        // of Gson's "null".
        String questionSignsJson = "";
        if (questionDetail.getQuestionSigns() != null)
            questionSignsJson    = ApiClient.getGson().toJson(questionDetail.getQuestionSigns());

        StudentAnswerActivity.launch(
                this, position, pageId, workId, ApiClient.getGson().toJson(studentIds),
                questionSignsJson);
    }

}
