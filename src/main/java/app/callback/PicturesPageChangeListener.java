/*
 * Relays page selection from the view pager to the pictures browser. On each selected page it
 * stores the new position in the activity and then refreshes its page info, while scroll progress
 * and scroll-state changes are ignored.
 */
package app.callback;

import androidx.viewpager.widget.ViewPager;

import com.teltator.teacher.activity.PicturesBrowserActivity;

/**
 * Keeps the pictures browser's position, title and selection mark in step with the pager.
 */
public class PicturesPageChangeListener implements ViewPager.OnPageChangeListener {
    public final PicturesBrowserActivity activity;

    public PicturesPageChangeListener(PicturesBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Both steps go through static helpers of the activity, which take the activity as their
        // first argument.
        PicturesBrowserActivity.setPosition(activity, position);
        PicturesBrowserActivity.refreshPageInfo(activity);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
