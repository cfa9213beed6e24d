/*
 * Page-change listener for a WorkCoachActivity pager. Selecting a page hides the bottom sheet,
 * stores the position as the selected index, and then updates the page info for that position, in
 * that order. The scroll callbacks do nothing.
 */
package app.tutoring;

import androidx.viewpager.widget.ViewPager;

import com.teltator.teacher.work_coach.WorkCoachActivity;

/**
 * ViewPager页面变化监听的回调
 */

public class WorkCoachPageListener implements ViewPager.OnPageChangeListener {

    public final WorkCoachActivity activity;

    public WorkCoachPageListener(WorkCoachActivity host) {
        this.activity = host;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        activity.hideBottomSheet();
        WorkCoachActivity.setSelectedIndex(activity,position);
        WorkCoachActivity.callUpdatePageInfo(activity,position);
    }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
