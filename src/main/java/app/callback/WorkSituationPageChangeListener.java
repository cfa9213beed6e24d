/*
 * Tracks the selected page of the work-situation pager by writing its index straight into the
 * activity's public currentPosition field. The scroll and scroll-state callbacks do nothing.
 */
package app.callback;

import androidx.viewpager.widget.ViewPager;

import com.teltator.teacher.activity.WorkSituationActivity;

/**
 * Stores the page the pager shows, so a reload (syncPageIndicator) returns to it.
 */
public class WorkSituationPageChangeListener implements ViewPager.OnPageChangeListener {
    public final WorkSituationActivity activity;

    public WorkSituationPageChangeListener(WorkSituationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each selection overwrites the field, so it holds only the latest zero-based page index
        // the pager reports.
        activity.currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
