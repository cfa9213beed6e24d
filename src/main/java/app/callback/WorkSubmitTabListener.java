package app.callback;

import com.teltator.teacher.activity.WorkSubmitStatisticsActivity;
import com.google.android.material.tabs.TabLayout;

public class WorkSubmitTabListener implements TabLayout.OnTabSelectedListener {
    public final WorkSubmitStatisticsActivity activity;

    public WorkSubmitTabListener(WorkSubmitStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // When tab.getPosition() returns 0, the submitted tab is shown. Any other value shows the
        // unsubmitted tab. The other two callbacks do nothing.
        if(tab.getPosition() == 0) {
            WorkSubmitStatisticsActivity.showSubmitTab(this.activity);
        } else {
            WorkSubmitStatisticsActivity.showUnSubmitTab(this.activity);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}
}
