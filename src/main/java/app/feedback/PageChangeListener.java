package app.feedback;

import androidx.viewpager.widget.ViewPager;

import com.teltator.teacher.feed_back.FeedBackBrowseActivity;

/**
 * Keeps the browse screen's position on the selected page and retitles the screen after it.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final FeedBackBrowseActivity activity;

    public PageChangeListener(FeedBackBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored first, because refreshTitle builds the title from it.
        activity.position = position;
        activity.refreshTitle();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
