/*
 * Keeps the work page browser's stored position and title in step with the ViewPager. Each
 * selected page is stored and then the title is refreshed for it; the scroll callbacks are left
 * empty.
 */
package app.callback;

import androidx.viewpager.widget.ViewPager;

import com.teltator.teacher.activity.WorkPageBrowserActivity;

public class WorkPageBrowserPageListener implements ViewPager.OnPageChangeListener {
    public final WorkPageBrowserActivity activity;

    public WorkPageBrowserPageListener(WorkPageBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position must be stored first, because refreshTitle receives the value read back
        // through getPosition.
        WorkPageBrowserActivity.setPosition(activity, position);
        WorkPageBrowserActivity.refreshTitle(activity, WorkPageBrowserActivity.getPosition(activity));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
