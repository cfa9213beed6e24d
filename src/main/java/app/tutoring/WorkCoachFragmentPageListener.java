/*
 * Page-change listener for WorkCoachFragment's pager. When a page is selected, it hides the host
 * activity's bottom sheet, stores the position as the current index, then refreshes the indicator.
 * The fragment must be attached to a WorkCoachActivity for the cast to succeed.
 */
package app.tutoring;

import androidx.viewpager.widget.ViewPager;

import com.teltator.teacher.work_coach.WorkCoachActivity;
import com.teltator.teacher.work_coach.WorkCoachFragment;

/**
 * ViewPager页面变化监听的回调
 */

public class WorkCoachFragmentPageListener implements ViewPager.OnPageChangeListener {

    public final WorkCoachFragment fragment;

    public WorkCoachFragmentPageListener(WorkCoachFragment host) {
        this.fragment = host;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        ((WorkCoachActivity)fragment.getActivity()).hideBottomSheet();
        WorkCoachFragment.setCurrentIndex(fragment,position);
        WorkCoachFragment.callUpdateIndicator(fragment);
    }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
