/*
 * Shows a work's per-student statistics in an AnswerStatisticalView, with a radio group to filter
 * them. start passes the work id and a title, and initData reads them, sets the title and asks
 * ApiClient for the statistics, with ScoreStatisticsCallback handling the reply. bindStatistics
 * stores the result, sorts the students by name and hands them, with the average score, to the
 * view; when there are no students it shows the no-submit view instead. Selecting a filter
 * switches the view's item type. Clicking a student whose status is not 0 opens
 * WorkStudentAnswerActivity for that student.
 */
package com.teltator.teacher.work_detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.adapter.AnswerStatisticalAdapter;
import com.teltator.teacher.basemodule.dto.StudentWorkStatisticsDTO;
import com.teltator.teacher.basemodule.dto.WorkStatisticsDTO;
import com.teltator.teacher.view.AnswerStatisticalView;

import app.core.AppConfig;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.util.AppHelper;
import app.util.PinyinUtil;
import app.workdetail.ui.ScoreStatisticsCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 作业提交、答题统计、得分列表
 */
@RuntimeTypeMarker
public class WorkSubmitScoreStatisticsActivity extends BaseActivity {

    @BindView(R.id.llBack)
    public LinearLayout llBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rbAll)
    public RadioButton rbAll;
    @BindView(R.id.rbHeigh)
    public RadioButton rbHeigh;
    @BindView(R.id.rbLow)
    public RadioButton rbLow;
    @BindView(R.id.rbFillUncommit)
    public RadioButton rbFillUncommit;
    @BindView(R.id.rbUncommit)
    public RadioButton rbUncommit;
    @BindView(R.id.rgSelect)
    public RadioGroup rgSelect;
    @BindView(R.id.asv)
    public AnswerStatisticalView asv;
    @BindView(R.id.llNoSubmit)
    public LinearLayout llNoSubmit;
    @BindView(R.id.llEmpty)
    public LinearLayout llEmpty;
    @BindView(R.id.llData)
    public NestedScrollView llData;
    @BindView(R.id.flWait)
    public FrameLayout flWait;
    /**
     * 作业ID
     */
    public Long workId;
    /*
     * 学生
     */
    public List<StudentWorkStatisticsDTO> students = new ArrayList<>();
    /**
     * 作业统计模型（成绩、答题、提交）
     */
    public WorkStatisticsDTO statistics;

    /**
     * statusContent travels as the work_name extra and is used only as the screen title.
     */
    public static void start(Activity activity, Long workId, String statusContent) {
        Intent intent = new Intent(activity, WorkSubmitScoreStatisticsActivity.class);
        intent.putExtra("work_id", workId);
        intent.putExtra("work_name", statusContent);
        activity.startActivity(intent);
    }

    public final void bindStatistics(String statusContent, WorkStatisticsDTO statistics) {
        bindStatistics(statistics);
    }

    /**
     * Static accessors for the callback class.
     */
    public static void bindStatistics(WorkSubmitScoreStatisticsActivity self, String statusContent, WorkStatisticsDTO statistics) {
        self.bindStatistics(statusContent, statistics);
    }

    public static Activity getActivity(WorkSubmitScoreStatisticsActivity self) {
        return self.activity;
    }

    public static Activity getContextActivity(WorkSubmitScoreStatisticsActivity self) {
        return self.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_score_statistics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFF5F5F9"));
    }

    @Override
    public void initData() {
        workId = getIntent().getLongExtra("work_id", 0);
        String statusContent = getIntent().getStringExtra("work_name");
        // Concatenating with an empty string turns a missing extra into the text "null" rather
        // than passing null to setText.
        tvTitle.setText(statusContent + "");
        loadStatistics();
    }

    @Override
    public void initViews() {
        // 设置单选按钮左侧图标的大小
        for (RadioButton rb : new RadioButton[]{rbAll, rbHeigh, rbLow, rbFillUncommit, rbUncommit}) {
            // getCompoundDrawables returns the left, top, right and bottom drawables, so index 0
            // is the left icon, and each button must have one or setBounds fails. Unlike the
            // intrinsic-bounds variant, setCompoundDrawables keeps the 14dp square set here. It
            // also clears the top, right and bottom drawables.
            Drawable[] drawables = rb.getCompoundDrawables();
            Rect r = new Rect(0, 0, AppHelper.dpToPx(this, 14.0F), AppHelper.dpToPx(this, 14.0F));
            drawables[0].setBounds(r);
            rb.setCompoundDrawables(drawables[0], null, null, null);
        }
    }

    @Override
    public void initListener() {
        asv.setItemClickListener((view, position, isMineCheck) -> {
            // position + 1 <= size is the same test as position < size, and it guards the list
            // lookup. Clicks with isMineCheck false are ignored. Example: with 3 students,
            // position 2 passes and position 3 does not.
            if (position + 1 <= students.size() && isMineCheck) {
                StudentWorkStatisticsDTO at = students.get(position);
                // A student with status 0 stops here. Any other status opens that student's
                // answers with the student's id and name.
                if (at.getStudentWorkStatus().byteValue() == 0) {
                    return;
                }
                WorkStudentAnswerActivity.start(activity, workId, at.getId(),
                        at.getName());
            }
        });
        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onFilterChanged(checkedId);
            }
        });
    }

    public final void onNextClicked() {
    }

    /**
     * Each branch re-checks students because bindStatistics may have set it to null. With no
     * students, the no-submit view is shown instead of a filter change. An unknown id has no
     * effect.
     */
    public final void onFilterChanged(int checkedId) {
        switch (checkedId) {
            case R.id.rbAll:
                if (students != null && !students.isEmpty()) {
                    asv.setSelectdItemType(AnswerStatisticalAdapter.SelectItem.ITEM_ALL);
                } else {
                    llNoSubmit.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rbLow:
                if (students != null && !students.isEmpty()) {
                    asv.setSelectdItemType(AnswerStatisticalAdapter.SelectItem.ITEM_LOW);
                } else {
                    llNoSubmit.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rbHeigh:
                if (students != null && !students.isEmpty()) {
                    asv.setSelectdItemType(AnswerStatisticalAdapter.SelectItem.ITEM_HEIGH);
                } else {
                    llNoSubmit.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rbFillUncommit:
                if (students != null && !students.isEmpty()) {
                    asv.setSelectdItemType(AnswerStatisticalAdapter.SelectItem.ITEM_FILL);
                } else {
                    llNoSubmit.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rbUncommit:
                if (students != null && !students.isEmpty()) {
                    asv.setSelectdItemType(AnswerStatisticalAdapter.SelectItem.ITEM_UNCOMMIT);
                } else {
                    llNoSubmit.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    @OnClick({R.id.llBack})
    public void onViewClicked(View view) {
        // Rapid repeat clicks are ignored, as in the answer screen.
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.btnNext:
                onNextClicked();
                break;
        }
    }

    public final void loadStatistics() {
        ApiClient.getInstance().fetchWorkStatistics(workId,
                new ScoreStatisticsCallback(this, activity, false));
    }

    private void bindStatistics(WorkStatisticsDTO statistics) {
        this.statistics = statistics;
        // The old list is emptied, then students is replaced by the DTO's list, which may be null.
        // Later checks in this class guard for that.
        students.clear();
        List<StudentWorkStatisticsDTO> details = this.statistics.getStudents();
        this.students = details;
        // The wait view is hidden whatever the result.
        flWait.setVisibility(View.GONE);
        if (students != null && !students.isEmpty()) {
            // Sorts in place, ascending, by PinyinUtil.toPinyin of each name compared ignoring
            // case, so the DTO's own list is reordered too. Example: converted names "Wang" and
            // "li" sort as "li", then "Wang".
            Collections.sort(students, (o1, o2) -> {
                String py1 = PinyinUtil.toPinyin(o1.getName());
                String py2 = PinyinUtil.toPinyin(o2.getName());
                return py1.compareToIgnoreCase(py2);
            });
            llData.setVisibility(View.VISIBLE);
            // The sorted list goes to the view together with workId and the average score from the
            // same DTO.
            asv.setData(students, workId, statistics.getStudentAvgScore());
        } else {
            llNoSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleUpdateData(UrlListHolder event) {

    }
}
