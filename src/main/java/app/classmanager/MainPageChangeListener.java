/*
 * Keeps the bottom tab buttons in step with the main ViewPager and refreshes the page being shown.
 * On each selection every tab is reset and user info reloaded. Only the tab of the current item is
 * then marked selected and that page's data refreshed.
 */
package app.classmanager;

import androidx.viewpager.widget.ViewPager;

import com.teltator.teacher.home.MainActivity;

import app.core.AppConfig;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Because all tabs are reset first, an item outside 0 to 3 leaves no tab selected.
        MainActivity.resetTabSelectionStatic(activity);
        MainActivity.loadUserInfoStatic(activity);
        // The pager's current item is used rather than position. Page 3 is the class reports.
        switch (activity.vpMain.getCurrentItem()) {
            case 0:
                activity.btnPageHome.setSelected(true);
                activity.tvPageHome.setSelected(true);
                // The fragments may not exist yet, so home works are refreshed only when the home
                // fragment is non-null; the mine page does the same check before fetching its
                // message count.
                if (MainActivity.getHomeFragment(activity) != null) {
                    MainActivity.getHomeFragment(activity).refreshWorks();
                }
                break;
            case 1:
                activity.btnPageClass.setSelected(true);
                activity.tvPageClass.setSelected(true);
                break;
            case 2:
                if (MainActivity.getMineFragment(activity) != null) {
                    MainActivity.getMineFragment(activity).fetchMessageCount();
                }
                activity.btnPageMine.setSelected(true);
                activity.tvPageMine.setSelected(true);
                break;
            case 3:
                activity.btnPageWork.setSelected(true);
                activity.tvPageWork.setSelected(true);
                // The teacher's subjects and classes may have changed since the page was made; after
                // a fresh login the teacher is read first.
                AppConfig.withTeacher(MainActivity.getPageActivity(activity), () -> {
                    activity.workReportFragment.setupSubjectSelector();
                    activity.workReportFragment.requestClassList();
                });
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
