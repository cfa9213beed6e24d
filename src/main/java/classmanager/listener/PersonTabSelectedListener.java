package classmanager.listener;

import com.teltator.teacher.class_manger.PersonManagerActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * 班级人员 tab 切换监听器
 */
public class PersonTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final PersonManagerActivity activity;

    public PersonTabSelectedListener(PersonManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        /* abandon it */
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A value of 0 from tab.getPosition() shows the student tab; any other value shows teachers, so a
        // new tab needs its own branch.
        if (tab.getPosition() == 0) {
            PersonManagerActivity.invokeShowStudentTab(activity);
        } else {
            PersonManagerActivity.invokeShowTeacherTab(activity);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        /* abandon it */
    }

}
