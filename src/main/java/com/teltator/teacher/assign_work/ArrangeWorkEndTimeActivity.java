/*
 * Lets a teacher pick a homework deadline on three wheels (date, hour, minute) and decide whether
 * late submission is allowed, then returns both to the caller. start passes the current deadline
 * and publish time as Gson JSON strings, along with the two make-up flags. initData decodes these,
 * seeds the selected date, hour and minute strings, and builds the wheels through initWheelData.
 * Each wheel change rebuilds a full date-time from the three selected strings and passes it to
 * refreshTimeWheels, which pulls the wheels forward when the deadline is not more than ten minutes
 * after the publish time. Confirm reads the wheels again and returns the deadline as JSON together
 * with the make-up flag.
 */
package com.teltator.teacher.assign_work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.github.iielse.switchbutton.SwitchView;

import app.assignwork.callback.ArrangeWorkEndTimeSwitchListener;
import app.assignwork.callback.ArrangeWorkEndTimeEmptySwitchListener;
import app.assignwork.callback.StringWheelAdapter;
import app.core.AppConfig;
import app.event.UrlListHolder;
import app.event.RuntimeTypeMarker;
import app.http.ApiClient;
import app.util.DateUtils;
import app.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 结束时间选择
 */
@RuntimeTypeMarker
public class ArrangeWorkEndTimeActivity extends BaseActivity {
    @BindView(R.id.svPermission)
    public SwitchView svPermission;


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

    public Date endTime;        // 截止时间
    // 当前选中的日期、小时、分钟
    public String selectedDate;
    public String selectedHour;
    public String selectedMinute;

    public boolean allowMakeUp;//允许补交
    public boolean canAllowMakeUp;//是否能允许补交

    /**
     * Static setter for the make-up flag, which onViewClicked returns on confirm.
     */
    public static void setSwitchOpened(ArrangeWorkEndTimeActivity a, boolean opened) { a.allowMakeUp = opened; }

    public Date publishTime;

    /**
     * Both times must be JSON strings that ApiClient's Gson can decode, because initData parses
     * them with that same instance. The result comes back under the end_time and allow_make_up
     * extras.
     */
    public static void start(Activity activity, int requestCode, String endTime, String publishTime, boolean allowMakeUp,boolean canAllowMakeUp) {
        Intent intent = new Intent(activity, ArrangeWorkEndTimeActivity.class);
        intent.putExtra("end_time", endTime);
        intent.putExtra("publish_time", publishTime);
        intent.putExtra("allow_make_up", allowMakeUp);
        intent.putExtra("is_can_allow_make_up", canAllowMakeUp);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_arrange_work_end_tiem;
    }

    @Override
    public void initViews() {
        setTitle(null);
    }

    @Override
    public void initData() {
        // Despite its name, this variable holds the deadline string from the end_time extra.
        String publishTimeString = getIntent().getStringExtra("end_time");
        // 格式化指定字符串为时间类型
        endTime = ApiClient.getGson().fromJson(publishTimeString, Date.class);

        String publish = getIntent().getStringExtra("publish_time");
        // 格式化指定字符串为时间类型
        publishTime = ApiClient.getGson().fromJson(publish, Date.class);

        // initWheelData overwrites these selections, deriving them again from endTime or its
        // default.
        selectedDate = DateUtils.formatChineseDate(endTime);
        selectedHour = DateUtils.formatHour(endTime);
        selectedMinute = DateUtils.formatMinute(endTime);
        allowMakeUp = getIntent().getBooleanExtra("allow_make_up",false);
        svPermission.setOpened(allowMakeUp);
        // Defaults to true when the caller did not pass the flag.
        canAllowMakeUp = getIntent().getBooleanExtra("is_can_allow_make_up",true);
        // When make-up is not permitted, the switch is disabled and gets the empty-switch listener
        // in place of the usual one.
        if(!canAllowMakeUp){
            svPermission.setEnabled(canAllowMakeUp);
            svPermission.setOnStateChangedListener(new ArrangeWorkEndTimeEmptySwitchListener(this));
        }
        // 数据列表
        initWheelData();
        setupListeners();
    }

    @Override
    public void initListener() {
        svPermission.setOnStateChangedListener(new ArrangeWorkEndTimeSwitchListener(this));
    }

    /*
     * 初始化滚轮选择器的数据及样式
     * */
    public final void initWheelData() {
        dateOptions = new ArrayList<>();
        Date end;
        // The fallback base time, used when neither the deadline nor the publish time is known.
        end = new Date();
        Calendar cal = Calendar.getInstance();
        // A known deadline starts the wheels at that exact time. Otherwise the default is 23:59 on
        // the publish day, or on today if there is no publish time, so a publish time of 14:20
        // gives 23:59 the same day.
        if (endTime != null) {
            cal.setTime(endTime);
        } else {
            if (publishTime != null) {
                cal.setTime(publishTime);
            } else {
                cal.setTime(end);
            }
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
        }
        end = cal.getTime();
        selectedDate = DateUtils.formatChineseDate(end);
        selectedHour = DateUtils.formatHour(end);
        selectedMinute = DateUtils.formatMinute(end);

        List<String> dateDisplayOptions = new ArrayList<>();
        // Offers 100 days starting today. dateOptions holds the keys used for matching and
        // parsing, and dateDisplayOptions holds the same days with weekdays, index for index.
        for (int i = 0; i < 100; i++) {
            Date date = CalendarUtils.addDays(new Date(), i);
            String dateString = DateUtils.formatChineseDate(date);
            dateOptions.add(dateString);
            dateDisplayOptions.add(DateUtils.formatDateWithWeekday(date));
        }
        // The selected date must match an entry in dateOptions exactly to be found, which is why
        // both come from formatChineseDate.
        int selectedDateIndex = DateUtils.indexOfString(dateOptions, selectedDate);
        // 静态样式
        wvDate.setCyclic(false);
        wvDate.setAdapter(new StringWheelAdapter<>(dateOptions, dateDisplayOptions));
        wvDate.setCurrentItem(selectedDateIndex);
        wvDate.setOnItemSelectedListener((index) -> {
            selectedDate = dateOptions.get(index);
            // Rebuilds a "date hh:mm" string from the three selections, the same format
            // onViewClicked parses on confirm.
            Date endTime = DateUtils.parseDateTime(String.format("%s %s:%s", this.selectedDate, selectedHour, selectedMinute));
            refreshTimeWheels(endTime);
        });

        hourOptions = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Entries are two digits, for example 07 for seven.
            String hour = String.format("%02d", i);
            hourOptions.add(hour);
        }
        int selectedHourIndex = DateUtils.indexOfString(hourOptions, selectedHour);
        wvHour.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(hourOptions));
        wvHour.setCurrentItem(selectedHourIndex);
        wvHour.setOnItemSelectedListener((index) -> {
            selectedHour = hourOptions.get(index);
            Date endTime = DateUtils.parseDateTime(String.format("%s %s:%s", this.selectedDate, selectedHour, selectedMinute));
            refreshTimeWheels(endTime);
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
            Date endTime = DateUtils.parseDateTime(String.format("%s %s:%s", this.selectedDate, selectedHour, selectedMinute));
            refreshTimeWheels(endTime);
        });
    }

    /**
     * Requires a deadline strictly later than ten minutes after the publish time, or after now if
     * no publish time is set. With a publish time of 09:00 the floor is 09:10, so picking 09:05 or
     * 09:10 moves all three wheels to 09:10, while 09:11 is kept. A null deadline is also moved to
     * the floor.
     */
    public final void refreshTimeWheels(Date endTime) {
        Date now = new Date();
        Date startTime = publishTime != null ? publishTime : now;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startTime);
        calendar.add(Calendar.MINUTE, 10);
        Date later = calendar.getTime();
        if (endTime == null || !endTime.after(later)) {
            // 修改日期滚动
            selectedDate = DateUtils.formatChineseDate(later);
            int dateIndex = DateUtils.indexOfString(dateOptions, selectedDate);
            wvDate.setCurrentItem(dateIndex);
            // 修改小时滚动
            selectedHour = DateUtils.formatHour(later);
            int hourIndex = DateUtils.indexOfString(hourOptions, selectedHour);
            wvHour.setCurrentItem(hourIndex);
            // 修改分钟滚动
            selectedMinute = DateUtils.formatMinute(later);
            int minuteIndex = DateUtils.indexOfString(minuteOptions, selectedMinute);
            wvMinutes.setCurrentItem(minuteIndex);
        }
    }

    public final void setupListeners() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @OnClick({R.id.tvCancel, R.id.llBack, R.id.tvConfirm})
    public void onViewClicked(View view) {
        // Repeated taps inside AppConfig's fast-click window are ignored.
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvConfirm:
                // Reads the wheel positions directly rather than the selected fields, then parses
                // the deadline from the three strings.
                selectedDate = dateOptions.get(wvDate.getCurrentItem());
                selectedHour = hourOptions.get(wvHour.getCurrentItem());
                selectedMinute = minuteOptions.get(wvMinutes.getCurrentItem());
                endTime = DateUtils.parseDateTime(String.format("%s %s:%s", selectedDate, selectedHour, selectedMinute));
                Intent intent = new Intent();
                // Returns the deadline as a Gson JSON string, the same form start passes in.
                intent.putExtra("end_time", ApiClient.getGson().toJson(endTime));
                intent.putExtra("allow_make_up", allowMakeUp);
                setResult(RESULT_OK, intent);
                // falls through
            case R.id.tvCancel:
            case R.id.llBack:
                finish();
                break;
        }
    }

    @Override
    public void handleUpdateData(UrlListHolder urlListHolder) {
    }
}
