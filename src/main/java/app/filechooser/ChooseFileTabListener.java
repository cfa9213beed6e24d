package app.filechooser;

import com.teltator.teacher.file.ChooseFileActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Only b does work; a and c are left empty, so only that tab callback switches the list.
 */
public class ChooseFileTabListener implements TabLayout.c_2 {

    public final ChooseFileActivity activity;

    public ChooseFileTabListener(ChooseFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void b(TabLayout.f_2 tab) {
        // The mode must be set before refresh, or refresh would still use the old mode.
        ChooseFileActivity.setMode(activity,tab.c());
        ChooseFileActivity.refresh(activity);
    }

    @Override
    public void c(TabLayout.f_2 tab) {

    }
}
