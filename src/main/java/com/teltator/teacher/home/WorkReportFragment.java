/*
 * Shows a class's homework report for one teaching subject, either for a single week or for a
 * semester, and lets the teacher move between weeks, switch class and subject, and sort the
 * student list. Class-list and report requests are enqueued with callback objects that are handed
 * this fragment. bindClassList picks the class and ends with a load, and bindReportData draws
 * whatever reportData holds into the summary texts, the pie chart, one of two line charts and the
 * student list. classId, subjectId, reportType and the startDate/endDate pair are the shared state
 * that every request reads, and loadReportData sends nothing until both ids are nonzero.
 */
package com.teltator.teacher.home;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ClassDTO;
import com.teltator.teacher.basemodule.dto.SubjectDTO;
import com.teltator.teacher.basemodule.dto.TeacherDTO;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import app.core.AppConfig;
import app.event.UrlListHolder;
import app.fragment.listener.BaseFragment;
import app.classmanager.ReportLabelFormatter;
import app.classmanager.ReportTabAdapter;
import app.classmanager.TeacherWorkCallback;
import app.classmanager.ReportDataCallback;
import app.classmanager.WorkReportClassListCallback;
import app.classmanager.ReportItemClickListener;
import app.classmanager.PieLabelFormatter;
import app.classmanager.ScorePercentFormatter;
import app.http.ApiClient;
import app.http.ServiceApiClient;
import app.http.WorkApi;
import app.report.ChartEntry;
import app.report.StudentWorkAdapter;
import app.report.StudentWorkStat;
import app.report.ReportItem;
import app.report.WorkReport;
import app.http.WorkReportApi;
import app.util.AppHelper;
import app.util.DateUtils;
import app.util.ToastHelper;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * 报告：作业报告，周报，学期报告
 */
public class WorkReportFragment extends BaseFragment {
    @BindView(R.id.tvGradeName)
    public TextView tvGradeName;
    @BindView(R.id.ivChooseGradeFlag)
    public ImageView ivChooseGradeFlag;
    @BindView(R.id.llMagicIndicator)
    public MagicIndicator llMagicIndicator;
    @BindView(R.id.tvWorkNumber)
    public TextView tvWorkNumber;
    @BindView(R.id.tvSubmissionRate)
    public TextView tvSubmissionRate;
    @BindView(R.id.tvAverage)
    public TextView tvAverage;
    @BindView(R.id.chart2)
    public PieChart scoreDistributionPc;
    @BindView(R.id.chart1)
    public LineChart scoreAverageLc;
    @BindView(R.id.rvStudentList)
    public RecyclerView rvStudentList;
    @BindView(R.id.tvTotalErrorNumber)
    public TextView tvTotalErrorNumber;
    @BindView(R.id.tvHighError)
    public TextView tvHighError;
    @BindView(R.id.ivMore)
    public ImageView ivMore;
    @BindView(R.id.btWeekReport)
    public TextView btWeekReport;
    @BindView(R.id.btSemesterReport)
    public TextView btSemesterReport;
    @BindView(R.id.tvTimeInfo)
    public TextView tvTimeInfo;
    @BindView(R.id.tvSwitchInfo)
    public TextView tvSwitchInfo;
    @BindView(R.id.ivPre)
    public ImageView ivPre;
    @BindView(R.id.ivNext)
    public ImageView ivNext;
    @BindView(R.id.chart3)
    public LineChart scoreTrendLc;
    @BindView(R.id.llShareWeekReport)
    public LinearLayout llShareWeekReport;

    /**
     * 报表类型
     * 0:周报
     * 1:学期报告
     */
    public int reportType = 0;
    /**
     * Id of the class whose report is requested; zero means no class is chosen yet, and
     * loadReportData then sends nothing. bindClassList overwrites it with the id of the selected
     * tab.
     */
    public long classId;
    /**
     * Id of the subject whose report is requested, taken from the first teaching subject in
     * setupSubjectSelector and replaced from the popup. Zero blocks loading just as classId does.
     */
    public long subjectId;
    /**
     * Stays null when the teacher has fewer than two subjects, which is why the subject-chooser
     * click checks it before showing it.
     */
    public EasyPopup popupMenu;
    /**
     * Bounds of the week sent with a weekly request. bindReportData and the arrow handlers replace
     * them from the report, and switching back to the week view reuses whatever they hold.
     */
    public Date startDate;
    public Date endDate;
    /**
     * Position of the current class among the navigator tabs; reset to 0 by each bindClassList
     * before it searches for classId.
     */
    public int selectedIndex;
    public StudentWorkAdapter studentAdapter;
    /**
     * Last report received. bindReportData and the arrow handlers read it, and the arrows only
     * move while it is non-null.
     */
    public WorkReport reportData;

    /**
     * Direction of the next sort by each column; onViewClicked flips the flag before sorting, so
     * the first click on a column sorts it descending.
     */
    public boolean commitSortDesc;
    public boolean averageSortDesc;
    public boolean connectSortDesc;
    /**
     * Rebuilt on every bindClassList, so tabs always match the latest class list.
     */
    public CommonNavigator navigator;
    public CommonNavigatorAdapter navigatorAdapter;

    // Accessors for the listeners and callbacks in app.classmanager.
    public static long getClassId(WorkReportFragment f) { return f.classId; }
    public static void setClassId(WorkReportFragment f, Long classId) { f.classId = classId; }
    public static void setSelectedIndex(WorkReportFragment f, int index) { f.selectedIndex = index; }
    public static void applyClassList(WorkReportFragment f, List<ClassDTO> classList) { f.bindClassList(classList); }
    public static void rebindViews(WorkReportFragment f) { f.bindReportData(); }
    public static void reloadReport(WorkReportFragment f) { f.loadReportData(); }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_report;
    }

    @Override
    public void initViews(View view) {
        // The adapter is created here rather than in a field initializer because bindListeners and
        // sortStudents use it and must find it already present.
        rvStudentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        studentAdapter = new StudentWorkAdapter();
        rvStudentList.setAdapter(studentAdapter);
        btWeekReport.setSelected(true);
        btSemesterReport.setSelected(false);
        // Setting subjectId here gives loadReportData a subject before the class list arrives.
        setupSubjectSelector();
    }

    @Override
    public void initData(View view) {
        // Once the class list arrives and reaches bindClassList, that method triggers the first
        // report load.
        requestClassList();
        setupPieChart();
        setupAverageChart();
        setupTrendChart();
    }

    @Override
    public void handleUpdateEvent(UrlListHolder urlListHolder) {
    }

    @Override
    public void bindListeners(View view) {
        studentAdapter.setOnItemClickListener(new ReportItemClickListener(this));
    }

    public final void bindClassList(List<ClassDTO> classList) {
        // A null or empty list leaves the current tabs, classId and report untouched.
        if (classList == null || classList.size() == 0) return;
        // Detaching the old navigator first keeps the indicator from holding on to the previous
        // adapter while the new one is built.
        llMagicIndicator.setNavigator(null);

        ivMore.setVisibility(View.GONE);

        List<Long> idList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();

        int i = 0;
        selectedIndex = 0;
        // Finds the tab of the class already chosen so a refreshed list keeps it selected; if no
        // id matches, selectedIndex stays 0 and the first class becomes current. With duplicate
        // ids the later match wins.
        for (ClassDTO classDTO : classList) {
            if (classDTO.getId().longValue() == classId) {
                selectedIndex = i;
            }
            // Names are shortened with a length of 4 before becoming tab titles; the id list keeps
            // the same order, so tab position i maps to idList.get(i).
            nameList.add(DateUtils.truncate(classDTO.getName(), 4));
            idList.add(classDTO.getId());
            ++i;
        }

        // The more icon appears only from four classes on; with three or fewer it stays hidden.
        if (idList.size() >= 4) {
            ivMore.setVisibility(View.VISIBLE);
        }

        navigator = new CommonNavigator(getActivity());
        navigatorAdapter = new ReportTabAdapter(this, nameList, idList);
        navigator.setAdapter(navigatorAdapter);
        llMagicIndicator.setNavigator(navigator);
        // Both calls move the indicator to the selected tab with no scroll offset, so it shows the
        // right class without a swipe.
        llMagicIndicator.onPageSelected(selectedIndex);
        llMagicIndicator.onPageScrolled(selectedIndex, 0, 0);

        // classId is overwritten from the list so that an id missing from the new list is replaced
        // by the first class before loading.
        classId = idList.get(selectedIndex);
        this.loadReportData();
    }

    public final void requestClassList() {
        WorkApi workApi = ServiceApiClient.getInstance().create2(WorkApi.class);
        workApi.getWorkClasses().enqueue(new WorkReportClassListCallback(this, getActivity(), false));
    }

    /**
     * Uses the classId and subjectId fields together with the given dates, which loadReportData
     * passes from startDate and endDate.
     */
    public final void requestWeekReport(Date startTime, Date endTime) {
        WorkReportApi workReportApi = ServiceApiClient.getInstance().create2(WorkReportApi.class);
        workReportApi.getWeeklyReport(classId, subjectId,
                ApiClient.formatDate(startTime), ApiClient.formatDate(endTime))
                .enqueue(new ReportDataCallback(this, getActivity(), false));
    }

    public final void requestSemesterReport() {
        WorkReportApi workReportApi = ServiceApiClient.getInstance().create2(WorkReportApi.class);
        workReportApi.getSemesterReport(classId, subjectId)
                .enqueue(new TeacherWorkCallback(this, getActivity(), false));
    }

    /**
     * Fills the subject label and subjectId from the current teacher. The dropdown flag is hidden
     * when there is no teacher, no subject or only one subject, and the popup is built only for
     * two or more.
     */
    public final void setupSubjectSelector() {
        TeacherDTO teacherDTO = AppConfig.currentTeacher;
        if (teacherDTO == null) {
            ivChooseGradeFlag.setVisibility(View.GONE);
        } else {
            List<SubjectDTO> teachSubjects = teacherDTO.getTeachSubjects();
            if (teachSubjects == null || teachSubjects.size() == 0) {
                ivChooseGradeFlag.setVisibility(View.GONE);
            } else {
                tvGradeName.setText("" + teachSubjects.get(0).getName());
                subjectId = teachSubjects.get(0).getId().intValue();

                if (teachSubjects.size() == 1) {
                    ivChooseGradeFlag.setVisibility(View.GONE);
                } else {
                    List<String> nameList = new ArrayList<>();
                    for (SubjectDTO subjectDTO : teachSubjects) {
                        nameList.add(subjectDTO.getName());
                    }

                    // Items are listed in teachSubjects order, and the handler reads the clicked
                    // view's tag as an Integer index into that same list, so the two must stay
                    // aligned.
                    popupMenu = AppHelper.createMenuPopup(getActivity(), R.layout.pop_menu, R.layout.item_pop_menu_text, nameList, (View v) -> {
                        popupMenu.dismiss();

                        int index = (Integer) v.getTag();
                        subjectId = teachSubjects.get(index).getId().intValue();
                        tvGradeName.setText("" + teachSubjects.get(index).getName());
                        // Changing subject reloads with the current class, report type and dates.
                        loadReportData();
                    });
                    ivChooseGradeFlag.setVisibility(View.VISIBLE);
                }
            }
        }

        // The label is made visible in every branch, even when no subject name was set.
        tvGradeName.setVisibility(View.VISIBLE);
    }

    /**
     * Turns each report item into a pie slice sized by its rate. It also writes two texts back
     * into the items: the comment as title, rate and a percent sign, and the reply as title
     * followed by total and count in brackets separated by a comma, which serves as the slice
     * label.
     */
    public final void drawDistributionChart(List<ReportItem> reportItems) {
        // Four slice colors; the chart library cycles through them by index, so a fifth slice
        // reuses the first color.
        List<Integer> colorList = new ArrayList<>();
        colorList.add(Color.parseColor("#F5A623"));
        colorList.add(Color.parseColor("#D0DB09"));
        colorList.add(Color.parseColor("#35F2C8"));
        colorList.add(Color.parseColor("#FE7082"));

        // Value texts use the same colors in the same order, so each outside label matches its
        // slice.
        List<Integer> colorList2 = new ArrayList<>();
        colorList2.add(Color.parseColor("#F5A623"));
        colorList2.add(Color.parseColor("#D0DB09"));
        colorList2.add(Color.parseColor("#35F2C8"));
        colorList2.add(Color.parseColor("#FE7082"));
        List<PieEntry> yVals = new ArrayList<>();
        for (ReportItem reportItem : reportItems) {
            reportItem.setComment(reportItem.getTitle() + reportItem.getRate() + "%");
            reportItem.setReply(reportItem.getTitle() +
                    "[" + reportItem.getTotal() + "," + reportItem.getCount() + "]");
            yVals.add(new PieEntry(reportItem.getRate(), reportItem.getReply()));
        }

        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setColors(colorList);
        dataSet.setValueTextColors(colorList2);
        dataSet.setValueTextSize(12f);
        dataSet.setSliceSpace(0f);
        dataSet.setValueLineColor(Color.GRAY);
        // Values and labels are both drawn outside the slices and joined to them by gray lines,
        // which setExtraOffsets leaves room for.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PieLabelFormatter(this, reportItems));
        scoreDistributionPc.setData(pieData);
    }

    /**
     * Plots one point per entry, with the entry's index as x and its score as y, on whichever line
     * chart the current report type shows.
     */
    public final void drawTrendChart(List<ChartEntry> chartEntries) {
        // The week shows its works on the average chart, the semester on the trend chart.
        LineChart chart = reportType == 0 ? scoreAverageLc : scoreTrendLc;
        // Using the index as x makes each point's x equal to its position in chartEntries, which
        // is what lets the label formatter look up the entry for an axis position.
        ArrayList<Entry> trendList = new ArrayList<>();
        for (int i = 0; i < chartEntries.size(); i++) {
            trendList.add(new Entry(i, chartEntries.get(i).getScore()));
        }

        LineDataSet set1 = new LineDataSet(trendList, "Label1");
        set1.setDrawIcons(false);
        set1.setColor(Color.parseColor("#2D87FA"));
        set1.setCircleColor(Color.parseColor("#06D2FF"));
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setFormLineWidth(1f);
        set1.setFormSize(15f);
        set1.setValueTextSize(12f);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setDrawFilled(false);
        set1.setDrawValues(false);
        set1.setValueFormatter(new ScorePercentFormatter(this));
        set1.setCircleHoleColor(Color.WHITE);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets

        // create a data object with the datasets
        LineData data = new LineData(dataSets);

        // set data
        chart.setData(data);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Extending the x range half a unit on each side keeps the first and last points off the
        // chart edges; for 5 entries the axis runs from -0.5 to 4.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(chartEntries.size() - 0.5f);
        // A granularity of 1 keeps axis labels on whole indices, so no label falls between two
        // entries.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new ReportLabelFormatter(this, chartEntries));
        chart.invalidate();
    }

    /**
     * One-time pie styling, run from initData before any data is set; drawDistributionChart only
     * supplies data and per-slice styling.
     */
    public final void setupPieChart() {
        scoreDistributionPc.getLegend().setForm(Legend.LegendForm.CIRCLE);
        // set the distance of content from the chart
        scoreDistributionPc.setExtraOffsets(16, 5, 16, 5);
        scoreDistributionPc.getDescription().setEnabled(false);
        // default the legend attach to pie
        scoreDistributionPc.setDrawEntryLabels(true);
        // default use percent value
        scoreDistributionPc.setUsePercentValues(true);
        scoreDistributionPc.setCenterText("");
        scoreDistributionPc.setCenterTextRadiusPercent(100f);
        // 设置中间白色空间的大小
        scoreDistributionPc.setHoleRadius(60f);
        // set outer shadow circle
        scoreDistributionPc.setTransparentCircleRadius(70f);
        scoreDistributionPc.setTransparentCircleColor(Color.RED);
        scoreDistributionPc.setTransparentCircleAlpha(0);
        scoreDistributionPc.setMaxAngle(360f);
        scoreDistributionPc.getDescription().setEnabled(false);
        // disable Rotation of Pie Chart
        scoreDistributionPc.setRotationEnabled(false);
    }

    /**
     * Same styling as setupTrendChart, applied to the chart used by the weekly view.
     */
    public final void setupAverageChart() {
        scoreAverageLc.setBackgroundColor(Color.WHITE);
        //设置整个曲线图的名称 不显示
        scoreAverageLc.getDescription().setEnabled(false);
        //设置是否能扩大扩小
        scoreAverageLc.setTouchEnabled(false);
        //是否在折线图上添加背景
        scoreAverageLc.setDrawGridBackground(false);
        //让x轴、y轴可以滑动
        scoreAverageLc.setDragEnabled(false);
        scoreAverageLc.setScaleEnabled(false);
        scoreAverageLc.setPinchZoom(false);

        scoreAverageLc.getAxisRight().setEnabled(false);
        scoreAverageLc.animateX(1000);
        YAxis yAxis = scoreAverageLc.getAxisLeft();
        yAxis.setDrawGridLines(true);
        yAxis.setGranularity(10f);
        yAxis.setAxisMinimum(0f);
        // The left axis runs from 0 to 105 in steps of 10, so a value of 100 sits below the top
        // edge instead of on it.
        yAxis.setAxisMaximum(105f);
        yAxis.setLabelCount(10, false);
        scoreAverageLc.getLegend().setEnabled(false);
    }

    /**
     * Same styling as setupAverageChart, applied to the chart used by the semester view.
     */
    public final void setupTrendChart() {
        scoreTrendLc.setBackgroundColor(Color.WHITE);
        //设置整个曲线图的名称 不显示
        scoreTrendLc.getDescription().setEnabled(false);
        //设置是否能扩大扩小
        scoreTrendLc.setTouchEnabled(false);
        //是否在折线图上添加背景
        scoreTrendLc.setDrawGridBackground(false);
        //让x轴、y轴可以滑动
        scoreTrendLc.setDragEnabled(false);
        scoreTrendLc.setScaleEnabled(false);
        scoreTrendLc.setPinchZoom(false);

        scoreTrendLc.getAxisRight().setEnabled(false);
        scoreTrendLc.animateX(1000);
        YAxis yAxis = scoreTrendLc.getAxisLeft();
        yAxis.setDrawGridLines(true);
        yAxis.setGranularity(10f);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(105f);
        yAxis.setLabelCount(10, false);
        scoreTrendLc.getLegend().setEnabled(false);
    }

    /**
     * Chooses the weekly or semester request from reportType and returns early while classId or
     * subjectId is zero; any other reportType sends nothing.
     */
    public final void loadReportData() {
        if (reportType == 0) {
            if (classId == 0l || subjectId == 0l) return;
            requestWeekReport(startDate, endDate);
        } else if (reportType == 1) {
            if (classId == 0l || subjectId == 0l) return;
            requestSemesterReport();
        }
    }

    /**
     * Copies the last report into the screen; does nothing while reportData is null.
     */
    public final void bindReportData() {
        if (reportData != null) {
            tvWorkNumber.setText("" + reportData.getStudentCount());
            // The average score gets a percent sign and the maximum score has trailing zeros
            // trimmed before each is passed to setHighlightedText.
            setHighlightedText(reportData.getAverageScore() + "%", tvSubmissionRate);
            setHighlightedText(DateUtils.trimTrailingZeros("" + reportData.getMaxScore()), tvAverage);
            drawDistributionChart(reportData.getItems());
            studentAdapter.setNewData(reportData.getStudents());

            // The week shown becomes the one the arrows move from; the semester leaves it as it was.
            if (this.reportType == 0) {
                // The dates come from the report, so a week the server resolved differently from
                // the requested one becomes the base for the next arrow press.
                startDate = reportData.getTimeInfo().getStartDate();
                endDate = reportData.getTimeInfo().getEndDate();
                tvTimeInfo.setText(DateUtils.formatDate("M月d日", startDate) + " - " + DateUtils.formatDate("M月d日", endDate));
            } else {
                tvTimeInfo.setText(DateUtils.formatDate("yyyy年M月d日", reportData.getTimeInfo().getStartDate()) + "——"
                        + DateUtils.formatDate("yyyy年M月d日", reportData.getTimeInfo().getEndDate()));
            }
            // Drawn last so the line chart matches the current reportType chosen inside
            // drawTrendChart.
            drawTrendChart(reportData.getLabels());
        }
    }

    /**
     * Sets text on a view, drawing everything from the first dot onward at an absolute size of 42
     * px. For "85.5%" the dot is at index 2, so ".5%" is sized. Text with no dot, or that starts
     * with a dot, is set unchanged, and empty text or a null view sets nothing.
     */
    public final void setHighlightedText(String text, TextView textView) {
        if (!TextUtils.isEmpty(text) && textView != null) {
            int dotPos = text.indexOf(".");
            if (dotPos > 0) {
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(42);
                style.setSpan(ass, dotPos, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(style);
            } else {
                textView.setText(text);
            }
        }
    }

    /**
     * Maps the column (1 commit, 2 average, 3 connect) and its flag to a comparator mode where
     * even numbers sort ascending and odd ones descending; any other column falls back to mode 0,
     * commit ascending.
     */
    public final void sortStudents(int which) {
        int sortType = 0;
        switch (which) {
            case 1:
                // commit
                sortType = commitSortDesc ? 1 : 0;
                break;
            case 2:
                // average
                sortType = averageSortDesc ? 3 : 2;
                break;
            case 3:
                // connect
                sortType = connectSortDesc ? 5 : 4;
                break;
            default:
                break;
        }

        // Sorts the adapter's own list in place and hands the same list back through setNewData so
        // the rows are redrawn in the new order.
        List<StudentWorkStat> stats = studentAdapter.getData();
        if (stats != null && stats.size() > 0) {
            Collections.sort(stats, new ReportSortComparator(sortType));
        }

        studentAdapter.setNewData(stats);
    }

    /**
     * Orders student rows by one rate chosen by sortType. Collections.sort is stable, so rows that
     * compare equal keep their previous relative order.
     */
    private class ReportSortComparator implements Comparator<StudentWorkStat> {
        public ReportSortComparator(int sortType) {
            this.sortType = sortType;
        }

        public int sortType;

        @Override
        public int compare(StudentWorkStat l, StudentWorkStat r) {
            switch (sortType) {
                case 0:
                    return Double.compare(l.getCommitRate(), r.getCommitRate());
                case 1:
                    return Double.compare(r.getCommitRate(), l.getCommitRate());
                case 2:
                    return Double.compare(l.getAverageRate(), r.getAverageRate());
                case 3:
                    return Double.compare(r.getAverageRate(), l.getAverageRate());
                case 4:
                    // A connect rate of -1 is placed after every real rate in both directions, and
                    // rows holding -1 compare equal among themselves.
                    if (r.getConnectRate() == -1 || l.getConnectRate() == -1) {
                        return Boolean.compare(l.getConnectRate() == -1, r.getConnectRate() == -1);
                    }
                    return Double.compare(l.getConnectRate(), r.getConnectRate());
                case 5:
                    if (r.getConnectRate() == -1 || l.getConnectRate() == -1) {
                        return Boolean.compare(l.getConnectRate() == -1, r.getConnectRate() == -1);
                    }
                    return Double.compare(r.getConnectRate(), l.getConnectRate());
                default:
                    break;
            }
            // Modes outside 0 to 5 treat all rows as equal, leaving the order unchanged.
            return 0;
        }
    }

    /**
     * 切换报表的类型
     */
    public final void switchReportType() {
        if (reportType == 0) {
            btWeekReport.setSelected(true);
            btSemesterReport.setSelected(false);
            tvTimeInfo.setText("10月19日 - 10月25日");
            tvSwitchInfo.setText("班级作业平均得分变化");
            scoreAverageLc.setVisibility(View.VISIBLE);
            scoreTrendLc.setVisibility(View.GONE);
            llShareWeekReport.setVisibility(View.VISIBLE);
            ivPre.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);

        } else if (reportType == 1) {
            btWeekReport.setSelected(false);
            btSemesterReport.setSelected(true);
            tvTimeInfo.setText("2020年9月1日——2020年10月28日");
            tvSwitchInfo.setText("作业得分趋势");
            scoreAverageLc.setVisibility(View.GONE);
            scoreTrendLc.setVisibility(View.VISIBLE);
            llShareWeekReport.setVisibility(View.GONE);
            ivPre.setVisibility(View.GONE);
            ivNext.setVisibility(View.GONE);
        }

        this.loadReportData();
    }

    @OnClick({2131230833, 2131230829, 2131231083, 2131231078, 2131231135, 2131230830, 2131231206, 2131231205,
            2131231207})
    public void onViewClicked(View view) {
        // Returns without acting when isFastClick reports true, so a quick repeated tap does not
        // send duplicate requests or flip a sort twice.
        if (AppConfig.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ivPre:
                // Steps to the previous period the last report supplies and reloads with its
                // dates; with no report or no previous period it only shows a toast.
                if (reportData != null && reportData.getPreviousPeriod() != null) {
                    startDate = reportData.getPreviousPeriod().getStartDate();
                    endDate = reportData.getPreviousPeriod().getEndDate();
                    loadReportData();
                    break;
                }
                ToastHelper.showInfo(getActivity(), "已经到顶了");
                break;
            case R.id.ivNext:
                // Mirrors the previous-period branch using the report's next period.
                if (reportData != null && reportData.getNextPeriod() != null) {
                    startDate = reportData.getNextPeriod().getStartDate();
                    endDate = reportData.getNextPeriod().getEndDate();
                    loadReportData();
                    break;
                }
                ToastHelper.showInfo(getActivity(), "已经到顶了");
                break;
            case R.id.btWeekReport:
                // reportType must be set before switchReportType, which reads it to choose views
                // and the request.
                reportType = 0;
                switchReportType();
                break;
            case R.id.btSemesterReport:
                reportType = 1;
                switchReportType();
                break;
            case R.id.llChooseGrade:
                if (popupMenu != null) {
                    // Anchors the subject popup to the tapped view, offset by that view's width.
                    popupMenu.showAtAnchorView(view, 2, 1, view.getWidth(), 0);
                }
                break;
            case R.id.llSortCommit:
                // Each tap reverses the direction for that column, so repeated taps alternate
                // descending and ascending.
                commitSortDesc = !commitSortDesc;
                this.sortStudents(1);
                break;
            case R.id.llSortAvage:
                averageSortDesc = !averageSortDesc;
                this.sortStudents(2);
                break;
            case R.id.llSortConnect:
                connectSortDesc = !connectSortDesc;
                this.sortStudents(3);
                break;
            default:
                break;
        }
    }
}
