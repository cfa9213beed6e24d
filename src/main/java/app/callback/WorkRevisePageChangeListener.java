/*
 * Page-change listener for the revise pager. When a new page is selected, it clears the question
 * selection on the page being left, stores the new position, and refreshes the title.
 */
package app.callback;

import androidx.viewpager.widget.ViewPager;

import com.teltator.teacher.activity.WorkReviseActivity;

public class WorkRevisePageChangeListener implements ViewPager.OnPageChangeListener {
    public final WorkReviseActivity activity;

    public WorkRevisePageChangeListener(WorkReviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Order matters: the reset must use the old position, read before setCurrentPosition
        // overwrites it; from page 2 to 3, page 2's selection is cleared and then the current
        // position becomes 3.
        WorkReviseActivity.getAdapter(activity).resetQuestionSelection(WorkReviseActivity.getCurrentPosition(activity));
        WorkReviseActivity.setCurrentPosition(activity, position);
        WorkReviseActivity.updateTitle(activity);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
