/*
 * Page-change listener that keeps the outline adapter, the selected tab's image fragment and the
 * indicator in step with the single current index that WorkCoachActivity holds.
 */
package app.tutoring;

import androidx.viewpager.widget.ViewPager;

import com.teltator.teacher.work_coach.WorkCoachActivity;

/**
 * 页面切换监听
 */

public class WorkCoachPageSwitchListener implements ViewPager.OnPageChangeListener {

    public final WorkCoachActivity activity;


    public WorkCoachPageSwitchListener(WorkCoachActivity host) {
        this.activity = host;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        // Selecting the page that is already current does nothing, so its outline entry is not
        // reset.
        if (WorkCoachActivity.getCurrentIndex(activity) == position) return;

        // The outline entry is reset for the old index before currentIndex changes; the selected
        // tab's image and the indicator then both receive the new index.
        WorkCoachActivity.getOutlineAdapter(activity).selectItem(WorkCoachActivity.getCurrentIndex(activity), true);
        WorkCoachActivity.setCurrentIndex(activity, position);
        WorkCoachActivity.getTabItems(activity).get(WorkCoachActivity.getSelectedIndex(activity)).selectQuestion(WorkCoachActivity.getCurrentIndex(activity));
        WorkCoachActivity.getIndicator(activity).setSelectIndex(WorkCoachActivity.getCurrentIndex(activity));
    }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
