package classmanager.listener;

import com.teltator.teacher.class_manger.PersonManagerActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * 班级人员 tab 切换监听器
 */
public class PersonTabSelectedListener implements TabLayout.c_2 {

    public final PersonManagerActivity activity;

    public PersonTabSelectedListener(PersonManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        /* abandon it */
    }

    @Override
    public void b(TabLayout.f_2 tab) {
        // A value of 0 from tab.c() shows the student tab; any other value shows teachers, so a
        // new tab needs its own branch.
        if (tab.c() == 0) {
            PersonManagerActivity.invokeShowStudentTab(activity);
        } else {
            PersonManagerActivity.invokeShowTeacherTab(activity);
        }
    }

    @Override
    public void c(TabLayout.f_2 tab) {
        /* abandon it */
    }

}
