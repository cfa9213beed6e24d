/*
 * Lets a teacher choose when homework is published: immediately, or at a date and time picked on
 * three wheels (date, hour, minute). start passes whether immediate release is currently chosen
 * and the current publish time as a Gson JSON string. initData decodes these, fills the selected
 * date, hour and minute strings, and builds the wheels through initWheelData. Each wheel change
 * rebuilds a full date-time and passes it to refreshTimeWheels, which moves the wheels up to now
 * plus ten minutes when the pick is not later. The publish button returns immediate release, while
 * confirm returns the picked time if it has not already passed.
 */
package com.teltator.teacher.assign_work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.github.iielse.switchbutton.SwitchView;

import app.assignwork.callback.ArrangeWorkPublishSwitchListener;
import app.assignwork.callback.StringWheelAdapter;
import app.core.AppConfig;
import app.event.UrlListHolder;
import app.event.RuntimeTypeMarker;
import app.http.ApiClient;
import app.util.DateUtils;
import app.util.ToastHelper;
import app.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 发布时间选择
 */
@RuntimeTypeMarker
public class ArrangeWorkPublishActivity extends BaseActivity {
    @BindView(R.id.svPermission)
    public SwitchView svPermission;

    @BindView(R.id.llTime)
    public LinearLayout llTime;

    @BindView(R.id.tvLine)
    public TextView tvLine;

    @BindView(R.id.wvDate)
    public WheelView wvDate;    // 日期

    @BindView(R.id.wvHour)
    public WheelView wvHour;    // 小时

    @BindView(R.id.wvMinutes)
    public WheelView wvMinutes;    // 分钟

    @BindView(R.id.llTitle)
    public RelativeLayout llTitle;

    public List<String> dateOptions;    // 日期的展示列表
    public List<String> hourOptions;    // 小时的展示列表
    public List<String> minuteOptions;  // 分钟的展示列表

    public Date publishTime;    // 发布时间
    /**
     * Static helpers that read the publish time of a given activity and run its refreshTimeWheels.
     */
    public static Date getPublishTime(ArrangeWorkPublishActivity a) { return a.publishTime; }
    public static void refreshTimeWheelsOf(ArrangeWorkPublishActivity a, Date publishTime) { a.refreshTimeWheels(publishTime); }
    /**
     * A boxed flag filled by initData from the intent. It is unboxed in the if checks, so it must
     * be set before initDefaultTime runs.
     */
    public Boolean releaseNow;  // 是否选定立即发布
    // 当前选中的日期、小时、分钟
    public String selectedDate;
    public String selectedHour;
    public String selectedMinute;

    /**
     * dueTime is the publish time as JSON from ApiClient's Gson. The result arrives in the
     * publish_time and isReleaseNow extras.
     */
    public static void start(Activity activity, int requestCode, Boolean isReleaseNow, String dueTime) {
        Intent intent = new Intent(activity, ArrangeWorkPublishActivity.class);
        intent.putExtra("publish_time", dueTime);
        intent.putExtra("isReleaseNow", isReleaseNow);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_arrange_work_publish;
    }

    @Override
    public void initViews() {
        setTitle(null);
        svPermission.setOnStateChangedListener(new ArrangeWorkPublishSwitchListener(this));
    }

    @Override
    public void initData() {
        String publishTimeString = getIntent().getStringExtra("publish_time");
        // A missing extra is treated as immediate release.
        releaseNow = getIntent().getBooleanExtra("isReleaseNow", true);
        // 格式化指定字符串为时间类型
        publishTime = ApiClient.getGson().fromJson(publishTimeString, Date.class);
        // Immediate release defaults the selection to now plus ten minutes. Otherwise the
        // selection starts at the decoded publish time.
        if (releaseNow) {
            initDefaultTime();
        } else {
            selectedDate = DateUtils.formatChineseDate(publishTime);
            selectedHour = DateUtils.formatHour(publishTime);
            selectedMinute = DateUtils.formatMinute(publishTime);
        }
        // 数据列表
        initWheelData();
        setupListeners();
    }

    @Override
    public void initListener() {
    }

    /*
     * 初始化滚轮选择器的数据及样式
     * */
    public final void initWheelData() {
        dateOptions = new ArrayList<>();
        Date start, end;
        start = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(start);
        // The last day offered is three months after today.
        cal.add(Calendar.MONTH, 3);
        end = cal.getTime();

        start = new Date();
        String dateString = DateUtils.formatChineseDate(start);
        dateOptions.add(dateString);
        List<String> dateDisplayOptions = new ArrayList<>();
        // 第一个item显示的时间为今天，最后一个为3个月以后
        do {
            dateDisplayOptions.add(DateUtils.formatDateWithWeekday(start));
            if (start.before(end)) {
                start = CalendarUtils.addDays(start, 1);
                dateString = DateUtils.formatChineseDate(start);
                dateOptions.add(dateString);
            } else {
                break;
            }
        } while (true);
        // indexOfString looks up the exact formatChineseDate string set in initData.
        int selectedDateIndex = DateUtils.indexOfString(dateOptions, selectedDate);
        // 静态样式
        wvDate.setCyclic(false);
        wvDate.setAdapter(new StringWheelAdapter<>(dateOptions, dateDisplayOptions));
        wvDate.setCurrentItem(selectedDateIndex);
        wvDate.setOnItemSelectedListener((index) -> {
            selectedDate = dateOptions.get(index);
            // Rebuilds a "date hh:mm" string from the three selections, the same format confirm
            // parses.
            Date publishTime = DateUtils.parseDateTime(String.format("%s %s:%s", this.selectedDate, selectedHour, selectedMinute));
            refreshTimeWheels(publishTime);
        });

        hourOptions = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String hour = String.format("%02d", i);
            hourOptions.add(hour);
        }
        int selectedHourIndex = DateUtils.indexOfString(hourOptions, selectedHour);
        wvHour.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(hourOptions));
        wvHour.setCurrentItem(selectedHourIndex);
        wvHour.setOnItemSelectedListener((index) -> {
            selectedHour = hourOptions.get(index);
            Date publishTime = DateUtils.parseDateTime(String.format("%s %s:%s", this.selectedDate, selectedHour, selectedMinute));
            refreshTimeWheels(publishTime);
        });

        minuteOptions = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String minute = String.format("%02d", i);
            minuteOptions.add(minute);
        }
        int selectedMinuteIndex = DateUtils.indexOfString(minuteOptions, selectedMinute);
        wvMinutes.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(minuteOptions));
        wvMinutes.setCurrentItem(selectedMinuteIndex);
        wvMinutes.setOnItemSelectedListener((index) -> {
            selectedMinute = minuteOptions.get(index);
            Date publishTime = DateUtils.parseDateTime(String.format("%s %s:%s", this.selectedDate, selectedHour, selectedMinute));
            refreshTimeWheels(publishTime);
        });
    }

    /**
     * Keeps picks more than ten minutes ahead. A pick at or before now plus ten minutes, or a null
     * one, moves all three wheels to that floor: at 09:00, a pick of 09:05 becomes 09:10, while
     * 09:11 is kept. The floor is computed again on every change, so it moves with the clock.
     */
    public final void refreshTimeWheels(Date publishTime) {
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.add(Calendar.MINUTE, 10);
        Date min = calendar.getTime();
        if (publishTime == null || !publishTime.after(min)) {
            // 修改日期滚动
            selectedDate = DateUtils.formatChineseDate(min);
            int dateIndex = DateUtils.indexOfString(dateOptions, selectedDate);
            wvDate.setCurrentItem(dateIndex);
            // 修改小时滚动
            selectedHour = DateUtils.formatHour(min);
            int hourIndex = DateUtils.indexOfString(hourOptions, selectedHour);
            wvHour.setCurrentItem(hourIndex);
            // 修改分钟滚动
            selectedMinute = DateUtils.formatMinute(min);
            int minuteIndex = DateUtils.indexOfString(minuteOptions, selectedMinute);
            wvMinutes.setCurrentItem(minuteIndex);
        }
    }

    /**
     * 默认时间，立即发布：当前时间+10分钟
     * 不立即发布：当天23:59
     */
    public final void initDefaultTime() {
        // For example, at 14:20 immediate release gives 14:30, and the other branch gives 23:59
        // today.
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        if (releaseNow) {
            cal.add(Calendar.MINUTE, 10);
        } else {
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
        }
        Date dueTime = cal.getTime();
        // 修改日期滚动
        selectedDate = DateUtils.formatChineseDate(dueTime);
        int dateIndex = DateUtils.indexOfString(dateOptions, selectedDate);
        wvDate.setCurrentItem(dateIndex);
        // 修改小时滚动
        selectedHour = DateUtils.formatHour(dueTime);
        int hourIndex = DateUtils.indexOfString(hourOptions, selectedHour);
        wvHour.setCurrentItem(hourIndex);
        // 修改分钟滚动
        selectedMinute = DateUtils.formatMinute(dueTime);
        int minuteIndex = DateUtils.indexOfString(minuteOptions, selectedMinute);
        wvMinutes.setCurrentItem(minuteIndex);
    }

    public final void setupListeners() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @OnClick({R.id.tvPublish, R.id.llBack, R.id.tvConfirm})
    public void onViewClicked(View view) {
        // Repeated taps inside AppConfig's fast-click window are ignored.
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvPublish: {
                // Immediate release clears the publish time, returns it serialized as null, and
                // sets isReleaseNow to true.
                publishTime = null;
                Intent intent = new Intent();
                intent.putExtra("publish_time", ApiClient.getGson().toJson(publishTime));
                intent.putExtra("isReleaseNow", true);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }

            case R.id.tvConfirm: {
                // Reads the wheel positions directly, then parses the combined string into the
                // publish time.
                selectedDate = dateOptions.get(wvDate.getCurrentItem());
                selectedHour = hourOptions.get(wvHour.getCurrentItem());
                selectedMinute = minuteOptions.get(wvMinutes.getCurrentItem());
                publishTime = DateUtils.parseDateTime(String.format("%s %s:%s", selectedDate, selectedHour, selectedMinute));
                // Compared with the clock at tap time, so a pick that has since passed is rejected
                // here with an error toast. No result is set and the screen stays open.
                if (publishTime.before(new Date())) {
                    ToastHelper.showError(this, getString(R.string.toast_arrange_work_error_before_publish_time));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("publish_time", ApiClient.getGson().toJson(publishTime));
                intent.putExtra("isReleaseNow", false);
                setResult(RESULT_OK, intent);
            }
            // falls through

            case R.id.llBack:
                // Reached by back, and by a confirm that passed the time check. Back sets no
                // result here.
                finish();
                break;
        }
    }

    @Override
    public void handleUpdateData(UrlListHolder urlListHolder) {
    }
}
