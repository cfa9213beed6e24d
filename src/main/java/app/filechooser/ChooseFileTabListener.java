package app.filechooser;

import com.teltator.teacher.file.ChooseFileActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Only onTabSelected does work; the other two are left empty, so only that tab callback switches
 * the list.
 */
public class ChooseFileTabListener implements TabLayout.OnTabSelectedListener {

    public final ChooseFileActivity activity;

    public ChooseFileTabListener(ChooseFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The mode must be set before refresh, or refresh would still use the old mode.
        ChooseFileActivity.setMode(activity,tab.getPosition());
        ChooseFileActivity.refresh(activity);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
