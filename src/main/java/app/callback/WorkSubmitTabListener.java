package app.callback;

import com.teltator.teacher.activity.WorkSubmitStatisticsActivity;
import com.google.android.material.tabs.TabLayout;

public class WorkSubmitTabListener implements TabLayout.c_2 {
    public final WorkSubmitStatisticsActivity activity;

    public WorkSubmitTabListener(WorkSubmitStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.f_2 tab) {}

    @Override
    public void b(TabLayout.f_2 tab) {
        // When tab.c() returns 0, the submitted tab is shown. Any other value shows the
        // unsubmitted tab. The other two callbacks do nothing.
        if(tab.c() == 0) {
            WorkSubmitStatisticsActivity.showSubmitTab(this.activity);
        } else {
            WorkSubmitStatisticsActivity.showUnSubmitTab(this.activity);
        }
    }

    @Override
    public void c(TabLayout.f_2 tab) {}
}
