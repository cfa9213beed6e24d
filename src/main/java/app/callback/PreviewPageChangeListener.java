package app.callback;

import androidx.viewpager.widget.ViewPager;

import com.teltator.teacher.activity.PreviewFavoriteActivity;

/**
 * Keeps the preview screen's position on the selected page and retitles it with that question's
 * student name.
 */
public class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
    public final PreviewFavoriteActivity activity;

    public PreviewPageChangeListener(PreviewFavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored first, because the title is read from the question at it.
        PreviewFavoriteActivity.setPosition(activity, position);
        PreviewFavoriteActivity.refreshTitle(activity);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
