/*
 * Shows one student's work report for a chosen subject, a week at a time or for the whole
 * semester, as summary figures plus a two-line chart. initData reads the student, class and
 * optional week from the intent, sets up the chart, and then selects the first taught subject,
 * which starts loadData. loadData picks the weekly or semester request from reportType. A report
 * reaches the screen by being stored in reportInfo and then shown by updateStatistics, which fills
 * the text fields and calls drawChart. The arrow buttons move between weeks using the previous and
 * next periods held in the last stored report, so they only toast until a report is present.
 */
package com.teltator.teacher.report;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.basemodule.dto.SubjectDTO;
import com.teltator.teacher.basemodule.dto.TeacherDTO;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import app.core.AppConfig;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.http.ServiceApiClient;
import app.http.WorkReportApi;
import app.report.ChartEntry;
import app.report.LabelAxisFormatter;
import app.report.PercentAxisFormatter;
import app.report.ValueAxisFormatter;
import app.report.WorkReport;
import app.report.WorkReportCallback;
import app.report.WorkReportErrorCallback;
import app.util.AppHelper;
import app.util.DateUtils;
import app.util.ToastHelper;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PersonalWorkReportActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvStudentName)
    public TextView tvStudentName;
    @BindView(R.id.tvGradeName)
    public TextView tvGradeName;
    @BindView(R.id.ivChooseGradeFlag)
    public ImageView ivChooseGradeFlag;
    @BindView(R.id.ivPre)
    public ImageView ivPre;
    @BindView(R.id.tvTimeInfo)
    public TextView tvTimeInfo;
    @BindView(R.id.ivNext)
    public ImageView ivNext;
    @BindView(R.id.btWeekReport)
    public TextView btWeekReport;
    @BindView(R.id.btSemesterReport)
    public TextView btSemesterReport;
    @BindView(R.id.tvWorkNumber)
    public TextView tvWorkNumber;
    @BindView(R.id.tvSubmissionRate)
    public TextView tvSubmissionRate;
    @BindView(R.id.tvAverage)
    public TextView tvAverage;
    @BindView(R.id.chart3)
    public LineChart doubleChart;

    /**
     * 0 selects the weekly report and 1 the semester report; loadData, switchReportType and
     * updateStatistics all branch on this value.
     */
    public int reportType = 0;
    public long studentId;
    /**
     * Both ids fall back to -1 when the starting intent lacks them, and that value is sent as-is
     * with every request.
     */
    public long classId;
    /**
     * Stays 0 unless setupSubjects finds at least one taught subject.
     */
    public long subjectId;

    /**
     * Only created when the teacher has more than one subject, so it stays null otherwise.
     */
    public EasyPopup gradePopup;

    /**
     * The week window sent by the weekly request, replaced by the arrow buttons and by each weekly
     * report shown.
     */
    public Date startDate;
    public Date endDate;

    /**
     * Last report shown; its previous/next periods drive the arrow buttons.
     */
    public WorkReport reportInfo;

    // 供报告请求回调使用
    public static WorkReport setReportInfo(PersonalWorkReportActivity activity, WorkReport reportInfo) {
        // Returns the same report so a caller can chain on it.
        activity.reportInfo = reportInfo;
        return reportInfo;
    }

    // 供报告请求回调使用
    public static void refreshReport(PersonalWorkReportActivity activity) {
        activity.updateStatistics();
    }

    /**
     * The span starts at the first dot and runs to the end, so any suffix shrinks too: "85.5%" has
     * the dot at index 2, so ".5%" (indices 2 to 5) is drawn at 42 px while "85" keeps the view's
     * size.
     */
    public final void setTextWithSmallDecimal(String text, TextView textView) {
        if (TextUtils.isEmpty(text) || textView == null) {
            return;
        }

        // indexOf > 0 also leaves a string that starts with "." unstyled.
        if (text.indexOf(".") > 0) {
            int index = text.indexOf(".");
            SpannableStringBuilder b = new SpannableStringBuilder(text);//定义样式
            // 小数点及其后的部分使用单独的字号
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(42);
            b.setSpan(span1, index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(b);
        } else {
            textView.setText(text);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_work_report;
    }

    @Override
    public void initData() {
        String name = getIntent().getStringExtra("key_name");
        studentId = getIntent().getLongExtra("key_student_id", -1);
        classId = getIntent().getLongExtra("key_class_id", -1);
        startDate = (Date) getIntent().getSerializableExtra("key_start_date");
        endDate = (Date) getIntent().getSerializableExtra("key_end_date");
        tvTitle.setText(name);
        tvStudentName.setText(name);

        // The chart is configured before setupSubjects, because setupSubjects may already start a
        // request.
        setupChart();
        setupSubjects();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initViews() {
        btWeekReport.setSelected(true);
        btSemesterReport.setSelected(false);
    }

    public final void loadReportByDate(Date start, Date end) {
        // Dates are sent in ApiClient.formatDate form; subjectId is whatever setupSubjects or the
        // popup last chose.
        ServiceApiClient.getInstance().create2(WorkReportApi.class).getStudentWeeklyReport(studentId, classId, subjectId, ApiClient.formatDate(start), ApiClient.formatDate(end))
                .enqueue(new WorkReportErrorCallback(this, this, false));
    }

    public final void loadSemesterData() {
        ServiceApiClient.getInstance().create2(WorkReportApi.class).getStudentSemesterReport(studentId, classId, subjectId)
                .enqueue(new WorkReportCallback(this, this, false));
    }

    public final void setupChart() {
        doubleChart.setBackgroundColor(Color.WHITE);

        doubleChart.getDescription().setEnabled(false);

        // With touch, drag and scale all disabled, the chart is display-only.
        doubleChart.setTouchEnabled(false);

        doubleChart.setDrawGridBackground(false);

        doubleChart.setDragEnabled(false);
        doubleChart.setScaleEnabled(false);
        doubleChart.setPinchZoom(false);

        doubleChart.getAxisRight().setEnabled(false);

        doubleChart.animateX(1000);

        YAxis leftAxis = doubleChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularity(10f);
        // The range 0 to 105 leaves room above 100 so value labels on top points stay inside the
        // chart; the 10-step granularity keeps ticks at multiples of 10.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(105f);
        leftAxis.setLabelCount(10, false);

        doubleChart.getLegend().setEnabled(false);
    }


    /**
     * Builds two series over the same x indices 0..n-1, one from each entry's score and one from
     * its average, so point i of both lines belongs to the same dataList item.
     */
    public final void drawChart(List<ChartEntry> dataList) {
        ArrayList<Entry> chartData1 = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Entry item = new Entry(i, dataList.get(i).getScore());
            chartData1.add(item);
        }

        LineDataSet set1 = new LineDataSet(chartData1, "Label1");
        set1.setDrawIcons(false);

        set1.setColor(Color.parseColor("#2D87FA"));
        set1.setCircleColor(Color.parseColor("#06D2FF"));

        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setFormLineWidth(1f);
        set1.setFormSize(15f);
        set1.setValueTextSize(12f);
        set1.setDrawFilled(false);
        set1.setDrawValues(true);
        // Score values are labelled through PercentAxisFormatter, while average values below use
        // ValueAxisFormatter.
        set1.setValueFormatter(new PercentAxisFormatter(this));

        set1.setCircleHoleColor(Color.WHITE);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        ArrayList<Entry> chartData2 = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Entry item = new Entry(i, dataList.get(i).getAverage());
            chartData2.add(item);
        }

        // The label text is not seen, because the legend is turned off in setupChart.
        LineDataSet set2 = new LineDataSet(chartData2, "Label1");
        set2.setDrawIcons(false);

        set2.setColor(Color.parseColor("#FFA220"));
        set2.setCircleColor(Color.parseColor("#FB697A"));

        set2.setLineWidth(1f);
        set2.setCircleRadius(3f);
        set2.setDrawCircleHole(false);
        set2.setFormLineWidth(1f);
        set2.setFormSize(15f);
        set2.setValueTextSize(12f);
        set2.setDrawFilled(false);
        set2.setDrawValues(true);
        set2.setValueFormatter(new ValueAxisFormatter(this));

        set2.setCircleHoleColor(Color.WHITE);
        set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);
        dataSets.add(set2);

        LineData data = new LineData(dataSets);

        doubleChart.setData(data);

        XAxis xAxis = doubleChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setDrawGridLines(false);
        // Padding half a slot on each side keeps end points off the edges: with 3 entries at x 0,
        // 1 and 2 the axis spans -0.5 to 2.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(dataList.size() - 0.5f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // LabelAxisFormatter receives the same list, so x index i maps to dataList item i.
        xAxis.setValueFormatter(new LabelAxisFormatter(this, dataList));

        // Needed so the new data and axis settings are redrawn.
        doubleChart.invalidate();
    }

    public final void setupSubjects() {
        TeacherDTO currentTeacher = AppConfig.currentTeacher;
        if (currentTeacher != null) {
            List<SubjectDTO> subjects = currentTeacher.getTeachSubjects();
            if (subjects != null && subjects.size() != 0) {
                // The first subject is the default and is loaded right away; with no teacher or no
                // subjects, no request is made here.
                tvGradeName.setText(subjects.get(0).getName() + "");
                subjectId = subjects.get(0).getId();

                loadData();

                if (subjects.size() != 1) {
                    List<String> items = new ArrayList<>();

                    for (SubjectDTO info : subjects) {
                        items.add(info.getName());
                    }

                    // The listener expects the tapped item's tag to hold its Integer index into
                    // subjects, which is in the same order as items.
                    gradePopup = AppHelper.createMenuPopup(this, R.layout.pop_menu, R.layout.item_pop_menu_text, items, v -> {
                        gradePopup.dismiss();

                        Integer position = (Integer) v.getTag();

                        // Choosing a subject reloads the current report type and keeps the current
                        // week window.
                        subjectId = subjects.get(position).getId();
                        tvGradeName.setText(subjects.get(position).getName() + "");

                        loadData();
                    });
                    ivChooseGradeFlag.setVisibility(View.VISIBLE);
                } else {
                    ivChooseGradeFlag.setVisibility(View.GONE);
                }
            } else {
                ivChooseGradeFlag.setVisibility(View.GONE);
            }
        } else {
            ivChooseGradeFlag.setVisibility(View.GONE);
        }
        // Reached on every branch, so the subject label shows even when no subject was found.
        tvGradeName.setVisibility(View.VISIBLE);
    }

    public final void loadData() {
        if (reportType == 0) {
            loadReportByDate(startDate, endDate);
        } else {
            loadSemesterData();
        }
    }

    public final void switchReportType() {
        if (reportType == 0) {
            btWeekReport.setSelected(true);
            btSemesterReport.setSelected(false);

            // updateStatistics overwrites this label whenever it runs in weekly mode.
            tvTimeInfo.setText("10月19日 - 10月25日");
            ivPre.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
        } else if (reportType == 1) {
            btWeekReport.setSelected(false);
            btSemesterReport.setSelected(true);

            tvTimeInfo.setText("2020年9月1日——2020年10月28日");
            // Arrows are hidden for the semester, because stepping only changes the weekly window.
            ivPre.setVisibility(View.GONE);
            ivNext.setVisibility(View.GONE);
        }
        loadData();
    }

    @OnClick({R.id.btWeekReport, R.id.btSemesterReport, R.id.ivPre, R.id.ivNext, R.id.llBack, R.id.llChooseGrade})
    public void onViewClicked(View view) {
        // When AppConfig.isFastClick reports true, the tap is ignored, so rapid taps start no
        // duplicate requests.
        if (AppConfig.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btWeekReport:
                reportType = 0;
                switchReportType();
                break;
            case R.id.btSemesterReport:
                reportType = 1;
                switchReportType();
                break;
            case R.id.ivPre:
                // Both branches leave the switch: break after loading, return after the toast.
                if (reportInfo != null && reportInfo.getPreviousPeriod() != null) {
                    startDate = reportInfo.getPreviousPeriod().getStartDate();
                    endDate = reportInfo.getPreviousPeriod().getEndDate();
                    loadData();
                    break;
                } else {
                    ToastHelper.showInfo(this, "已经到顶了");
                    return;
                }
            case R.id.ivNext:
                // Works like ivPre but uses the report's next period.
                if (reportInfo != null && reportInfo.getNextPeriod() != null) {
                    startDate = reportInfo.getNextPeriod().getStartDate();
                    endDate = reportInfo.getNextPeriod().getEndDate();
                    loadData();
                    break;
                } else {
                    ToastHelper.showInfo(this, "已经到顶了");
                    return;
                }
            case R.id.llBack:
                finish();
                break;
            case R.id.llChooseGrade:
                // 只有一个科目时不会创建弹窗
                if (gradePopup != null) {
                    // No popup exists with zero or one subject, so the tap does nothing then.
                    gradePopup.showAtAnchorView(view, 2, 1, view.getWidth(), 0);
                }
                break;
        }
    }

    @Override
    public void handleUpdateData(UrlListHolder data) {

    }

    public static void start(Activity activity, String name, long studentId, long classId) {
        // Passing null dates leaves the week choice to the first weekly request.
        start(activity, name, studentId, classId, null, null);
    }

    /** The weekly report opens on the week from startDate to endDate; null dates open this week. */
    public static void start(Activity activity, String name, long studentId, long classId, Date startDate, Date endDate) {
        Intent intent = new Intent(activity, PersonalWorkReportActivity.class);
        intent.putExtra("key_name", name);
        intent.putExtra("key_student_id", studentId);
        intent.putExtra("key_class_id", classId);
        // A null Date is stored as a null extra and read back as null in initData.
        intent.putExtra("key_start_date", startDate);
        intent.putExtra("key_end_date", endDate);
        activity.startActivity(intent);
    }

    public final void updateStatistics() {
        // Returns early until a report has been stored.
        if (reportInfo == null) {
            return;
        }

        // One chart point per work of the period.
        String workNumber = reportInfo.getLabels().size() + "";
        tvWorkNumber.setText(workNumber);

        // The "%"-suffixed text goes through setTextWithSmallDecimal, so a decimal part and the
        // percent sign are drawn smaller.
        String submissionRate = reportInfo.getMinScore() + "%";
        setTextWithSmallDecimal(submissionRate, tvSubmissionRate);

        // The number is cleaned by DateUtils.trimTrailingZeros before display, and the same
        // smaller-decimal styling is applied.
        String average = reportInfo.getMaxScore() + "";

        average = DateUtils.trimTrailingZeros(average);
        setTextWithSmallDecimal(average, tvAverage);

        // The week shown becomes the one the arrows move from; the semester leaves it as it was.
        if (reportType == 0) {
            startDate = reportInfo.getTimeInfo().getStartDate();
            endDate = reportInfo.getTimeInfo().getEndDate();
            tvTimeInfo.setText(DateUtils.formatDate("M月d日", startDate) + " - " + DateUtils.formatDate("M月d日", endDate));
        } else if (reportType == 1) {
            // Semester mode shows the report's own range with the year and leaves
            // startDate/endDate unchanged, so switching back to weekly reloads the last week used.
            tvTimeInfo.setText(DateUtils.formatDate("yyyy年M月d日", reportInfo.getTimeInfo().getStartDate()) + "——"
                    + DateUtils.formatDate("yyyy年M月d日", reportInfo.getTimeInfo().getEndDate()));
        }

        // The chart is drawn from the same label list whose size gave the work count.
        drawChart(reportInfo.getLabels());
    }
}
