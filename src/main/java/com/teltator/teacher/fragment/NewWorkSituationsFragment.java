/*
 * Shows a teacher's view of work per class: a tab strip and a pager with one page per class, led
 * by a synthetic "全部" entry with id -1, plus a month filter and an empty state when there are no
 * classes. A class load starts in loadClasses, on an update event, and its result is handled by
 * NewWorkSituationsCallback. updateClassList rebuilds the month picker, date range, collapse
 * listener, tabs and pager, then restores the selected class by id. initViews must run first,
 * because setupNavigator creates the navigator, its adapter and the class popup that
 * updateClassList uses. Changing the month or the class list creates a new pager adapter from
 * classList and the startDate/endDate strings.
 */
package com.teltator.teacher.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.CreateClassActivity;
import com.teltator.teacher.activity.JoinClassActivity;
import com.teltator.teacher.basemodule.dto.ClassDTO;
import com.teltator.teacher.basemodule.dto.v2.V2ClassWork;
import com.teltator.teacher.view.CanScrollViewPager;
import com.google.android.material.appbar.AppBarLayout;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SizeUtils;
import app.adapter.WorkSituationPagerAdapter;
import app.core.AppConfig;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.fragment.listener.BaseFragment;
import app.fragment.listener.NewWorkSituationsCallback;
import app.fragment.listener.NewWorkSituationsTabAdapter;
import app.http.ApiClient;
import app.util.CalendarUtils;
import app.util.DateUtils;
import app.widget.ClassPopupWindow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@RuntimeTypeMarker
public class NewWorkSituationsFragment extends BaseFragment {
    /**
     * Replaced by a new instance on every setupPagerAdapter call.
     */
    public WorkSituationPagerAdapter pagerAdapter;
    public ClassPopupWindow classPopup;
    /**
     * After updateClassList, index 0 is the "全部" entry with id -1 and the fetched classes follow
     * in order; showNoClassState empties it.
     */
    public List<V2ClassWork> classList = new ArrayList<>();
    /**
     * The id -1 stands for the "全部" entry; it survives reloads so the same class can be selected
     * again.
     */
    public Long selectedClassId = -1L;
    /**
     * Pager position of selectedClassId within classList.
     */
    public int selectedIndex = 0;

    /**
     * Both stay null while no month is chosen; otherwise they hold the first and last day of the
     * month, formatted by ApiClient.formatDate.
     */
    public String startDate = null;
    public String endDate = null;

    /**
     * Holds either "全部" or a label from monthOptions such as "2019年3月", which updateDateRange
     * parses.
     */
    public String selectedMonth;

    /**
     * Listed oldest month first, with "全部" appended last.
     */
    public List<String> monthOptions = new ArrayList<>();

    public OptionsPickerView datePicker;

    public CommonNavigator navigator;
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter navigatorAdapter;

    @BindView(R.id.llNoClass)
    public LinearLayout llNoClass;
    @BindView(R.id.btnCreateClass)
    public Button btnCreateClass;
    @BindView(R.id.btnJoinClass)
    public Button btnJoinClass;
    @BindView(R.id.llCoordinatorLayout)
    public CoordinatorLayout llCoordinatorLayout;
    @BindView(R.id.vPlaceholder)
    public View vPlaceholder;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.llMagicIndicator)
    public MagicIndicator llMagicIndicator;
    @BindView(R.id.ivMore)
    public ImageView ivMore;
    @BindView(R.id.llViewPager)
    public CanScrollViewPager llViewPager;

    @BindView(R.id.llMask)
    public LinearLayout llMask;

    @BindView(R.id.btnDate)
    public Button btnDate;

    /**
     * Last app bar offset handled, so repeated callbacks with the same offset do nothing.
     */
    public int lastOffset;

    /**
     * Kept so the previous listener can be detached before a new one is added on reload.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    // Accessors for the listeners and callbacks in app.fragment.listener.
    public static List<V2ClassWork> getClassList(NewWorkSituationsFragment f) { return f.classList; }
    /**
     * Goes through updateClassList, so it rebuilds tabs, pager and filter as well as storing the
     * data.
     */
    public static void setClassList(NewWorkSituationsFragment f, List<V2ClassWork> data) { f.updateClassList(data); }
    public static int getSelectedIndex(NewWorkSituationsFragment f) { return f.selectedIndex; }
    /**
     * Only assigns the field; the pager is not moved.
     */
    public static void setSelectedIndex(NewWorkSituationsFragment f, int index) { f.selectedIndex = index; }
    public static void setSelectedClassId(NewWorkSituationsFragment f, Long classId) { f.selectedClassId = classId; }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_work_situations;
    }

    @Override
    public void initData(View parentView) {
    }

    @Override
    public void handleUpdateEvent(UrlListHolder urlListHolder) {
        // Any update event reloads the class list from the server.
        loadClasses();
    }


    public final void updateClassList(List<V2ClassWork> data) {
        // Each reload resets the month filter to "全部", which drops a month chosen earlier.
        selectedMonth = "全部";
        btnDate.setText(selectedMonth);
        initDatePicker();
        updateDateRange();
        llNoClass.setVisibility(View.GONE);
        llCoordinatorLayout.setVisibility(View.VISIBLE);
        // Detaches the listener from the previous reload so that listeners don't pile up.
        appBarLayout.removeOnOffsetChangedListener(offsetListener);
        offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The app bar can report the same offset many times while settling; skipping it
                // avoids needless layout passes.
                if (lastOffset == verticalOffset) {
                    return;
                }
                lastOffset = verticalOffset;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vPlaceholder.getLayoutParams();
                // Placeholder height grows linearly with collapse: 0 when expanded, full
                // SizeUtils.dp2px(24f) at the total scroll range. An offset of -50 with a range of 100 gives
                // half of SizeUtils.dp2px(24f).
                if (verticalOffset == 0) {
                    params.height = 0;
                } else {
                    if (Math.abs(verticalOffset)
                            >= appBarLayout.getTotalScrollRange()) {
                        params.height = SizeUtils.dp2px(24f);
                    } else {
                        params.height = (int) ((float) SizeUtils.dp2px(24f)
                                * (Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(appBarLayout.getTotalScrollRange())));
                    }
                }

                vPlaceholder.setLayoutParams(params);
                // The placeholder becomes visible on the first offset change and is not hidden
                // again here.
                if (vPlaceholder.getVisibility() == View.GONE) {
                    vPlaceholder.setVisibility(View.VISIBLE);
                }
            }
        };
        appBarLayout.addOnOffsetChangedListener(offsetListener);


        // The list is rebuilt from scratch, so no entry from an older load is kept.
        classList.clear();
        V2ClassWork emptyClass = new V2ClassWork();
        emptyClass.setId(-1L);
        emptyClass.setName("全部");
        classList.add(emptyClass);
        classList.addAll(data);
        // A size of 1 means the server returned no classes; only roles 1 and 3 get the empty
        // state, and other roles still see a pager with just "全部".
        if (classList.size() == 1
                && (AppConfig.getCurrentUserRole() == 1
                || AppConfig.getCurrentUserRole() == 3)) {
            showNoClassState();
        } else {
            // More than four entries, counting "全部", turns on the button that opens the full class
            // popup.
            if (classList.size() > 4) {
                ivMore.setVisibility(View.VISIBLE);
            } else {
                ivMore.setVisibility(View.GONE);
            }
            // The tab adapter reads classList, so both notifications are needed for the tabs to
            // show the new entries.
            navigatorAdapter.notifyDataSetChanged();
            navigator.notifyDataSetChanged();

            setupPagerAdapter();

            List<Long> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            boolean hasChecked = false;
            for (int i = 0; i < classList.size(); i++) {
                ClassDTO classDTO = classList.get(i);
                ids.add(classDTO.getId());
                names.add(classDTO.getName());

                // Compares long values, because == on two Long objects compares references.
                if (selectedClassId.longValue() == classDTO.getId().longValue()) {
                    hasChecked = true;
                    selectedIndex = i;
                }
            }

            // If the selected class is gone from the new list, the selection falls back to "全部".
            if (!hasChecked) {
                selectedIndex = 0;
                selectedClassId = -1L;
            }

            // The ids and names are in pager order, so a position chosen in the popup is also a
            // pager index.
            classPopup.setItems(ids, names);
            llViewPager.setCurrentItem(selectedIndex);

        }
    }

    public void loadClasses() {
        // The false flag and this fragment go to the callback, which handles the result.
        ApiClient.getInstance().fetchClassWorkList(new NewWorkSituationsCallback(this, getActivity(), false));
    }

    @Override
    public void bindListeners(View root) {

    }

    /**
     * Example: "2019年3月" splits on "年" into "2019" and "3月"; removing "月" gives year 2019 and
     * month 3, and the range runs from that month's start to its end.
     */
    public final void updateDateRange() {
        if (!"全部".equals(selectedMonth)) {
            String[] yearMonth = selectedMonth.split("年");
            Integer year = Integer.valueOf(yearMonth[0]);
            Integer month = Integer.valueOf(yearMonth[1].replace("月", ""));
            Date startDate = CalendarUtils.getMonthStart(year, month);
            Date endDate = CalendarUtils.getMonthEnd(year, month);
            this.startDate = ApiClient.formatDate(startDate);
            this.endDate = ApiClient.formatDate(endDate);
        } else {
            this.startDate = null;
            this.endDate = null;
        }
    }

    @Override
    public void initViews(View root) {
        setupNavigator();

        llViewPager.setNoScroll(true);
    }

    public final void setupNavigator() {
        // Detaches any previous navigator before a new one is built.
        llMagicIndicator.setNavigator(null);
        ivMore.setVisibility(View.GONE);
        navigator = new CommonNavigator(getActivity());

        navigatorAdapter = new NewWorkSituationsTabAdapter(this);
        navigator.setAdapter(navigatorAdapter);

        // Selecting the class that is already shown does nothing; otherwise the id, the index and
        // the pager page change together.
        classPopup = new ClassPopupWindow(getActivity(), llMask, (position, classId) -> {
            if (classId.longValue() == selectedClassId.longValue()) {
                return;
            }
            selectedClassId = classId;
            selectedIndex = position;
            llViewPager.setCurrentItem(selectedIndex);
        });

        llMagicIndicator.setNavigator(navigator);
        // Links the indicator to the pager so the highlighted tab follows the current page.
        ViewPagerHelper.bind(llMagicIndicator, llViewPager);
    }

    /**
     * Lists months from the user's registration month, or "2018-01" if none is known, through the
     * current month. Example: registered 2023-11 and now 2024-02 gives 2023年11月, 2023年12月,
     * 2024年1月, 2024年2月, 全部. Both dates are read as year-month strings split at "-".
     */
    public final void buildMonthOptions() {
        Date registerTime = AppConfig.currentUser.getRegisterTime();
        String s = registerTime != null ? DateUtils.formatYearMonth(registerTime) : "2018-01";

        String[] startYearAndMonth = s.split("-");
        Integer startYear = Integer.valueOf(startYearAndMonth[0]);
        Integer startMonth = Integer.valueOf(startYearAndMonth[1]);

        String currentMonthString = DateUtils.formatYearMonth(new Date());
        String[] currentYearAndMonth = currentMonthString.split("-");
        Integer currentYear = Integer.valueOf(currentYearAndMonth[0]);
        Integer currentMonth = Integer.valueOf(currentYearAndMonth[1]);


        // Cleared because this runs on every reload, and otherwise the months would repeat.
        monthOptions.clear();

        for (int year = startYear; year <= currentYear; year++) {
            if (year == startYear) {
                // a start year that is also the current year ends at the current month
                int lastMonth = year == currentYear ? currentMonth : 12;
                for (int month = startMonth; month <= lastMonth; month++) {
                    monthOptions.add(String.format("%d年%d月", year, month));
                }
            } else if (year == currentYear) {
                for (int month = 1; month <= currentMonth; month++) {
                    monthOptions.add(String.format("%d年%d月", year, month));
                }
            } else {
                for (int month = 1; month <= 12; month++) {
                    monthOptions.add(String.format("%d年%d月", year, month));
                }
            }
        }

        monthOptions.add("全部");
    }

    public final void initDatePicker() {
        this.buildMonthOptions();

        // options1 is an index into monthOptions; the pager is rebuilt with the new range and
        // keeps the current class index.
        datePicker = buildDatePicker((options1, options2, options3, v) -> {
            selectedMonth = monthOptions.get(options1);
            btnDate.setText(selectedMonth);
            updateDateRange();

            setupPagerAdapter();

            llViewPager.setCurrentItem(selectedIndex);
        });
        // A single-level list, so only options1 carries meaning in the callback.
        datePicker.setPicker(monthOptions);
    }

    /**
     * Styles the picker with the app's text and divider colours and a wide line spacing; the title
     * is empty.
     */
    public final OptionsPickerView buildDatePicker(OnOptionsSelectListener selectListener) {
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getActivity(), selectListener);
        builder.setTitleText("");
        builder.setSubmitColor(ContextCompat.getColor(getActivity(), R.color.text_main));
        builder.setCancelColor(ContextCompat.getColor(getActivity(), R.color.text_main));
        builder.setDividerColor(ContextCompat.getColor(getActivity(), R.color.separator_line));
        builder.setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.text_main));
        builder.setLineSpacingMultiplier(2.5f);

        OptionsPickerView picker = builder.build();
        return picker;
    }

    @OnClick({R.id.btnCreateClass, R.id.btnJoinClass})
    public void onViewClicked(View view) {
        // Taps that come too fast one after another are ignored.
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnCreateClass:
                CreateClassActivity.start(getActivity());
                break;
            case R.id.btnJoinClass:
                JoinClassActivity.start(getActivity());
                break;
        }
    }

    public final void showNoClassState() {
        // Hides the pager area and shows the create and join buttons; the buttons are re-enabled
        // first, so a previous role 6 state does not carry over.
        llNoClass.setVisibility(View.VISIBLE);
        llCoordinatorLayout.setVisibility(View.GONE);
        btnCreateClass.setEnabled(true);
        btnJoinClass.setEnabled(true);
        classList.clear();

        // Role 6 can see the empty state but can neither create nor join a class; the roles null
        // check comes before reading the role.
        if (null != AppConfig.currentUser.getRoles() &&
                AppConfig.getCurrentUserRole() == 6){
            btnCreateClass.setEnabled(false);
            btnJoinClass.setEnabled(false);
        }
    }

    /**
     * Uses the child fragment manager because the pages are fragments nested in this one; the
     * adapter receives the current classList and date range.
     */
    public final void setupPagerAdapter() {
        pagerAdapter = new WorkSituationPagerAdapter(getChildFragmentManager(),
                                                     classList,
                                                     startDate,
                                                     endDate);
        llViewPager.setAdapter(pagerAdapter);
    }

    @OnClick(R.id.ivMore)
    public void showClassPop() {
        if (AppConfig.isFastClick()) {
            return;
        }

        // Opens the popup over the mask with the current selectedIndex.
        classPopup.show(llMask, selectedIndex);
    }

    /**
     * Linear search; an empty or null month, or one not in the list, gives index 0.
     */
    public final int indexOfMonth(String month) {
        if (!TextUtils.isEmpty(month)) {
            for (int i = 0; i < monthOptions.size(); i++) {
                if (monthOptions.get(i).equals(month)) {
                    return i;
                }
            }
        }
        return 0;
    }


    public final void openDatePicker() {
        // Sets the wheel to the current month before showing; datePicker exists only after
        // updateClassList has run initDatePicker.
        datePicker.setSelectOptions(indexOfMonth(selectedMonth));
        datePicker.show();
    }

    @OnClick(R.id.btnDate)
    public void showDatePicker() {
        if (AppConfig.isFastClick()) {
            return;
        }

        openDatePicker();
    }
}
