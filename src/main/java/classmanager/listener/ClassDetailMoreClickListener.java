/*
 * Handles the more button on a teacher row by recording which row was tapped, then showing the
 * activity's popup menu anchored to that view.
 */
package classmanager.listener;

import android.view.View;

import com.teltator.teacher.basemodule.dto.ClassUser;
import com.teltator.teacher.class_manger.ClassDetailActivity;

/**
 * 更多信息点击监听器
 */
public class ClassDetailMoreClickListener implements ClassTeacherAdapter.ClassTeacherMoreListener {

    public final ClassDetailActivity activity;

    public ClassDetailMoreClickListener(ClassDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onMoreClick(int position, ClassUser classUser, View view) {
        // ClassDetailUserActionListener later reads studentCount as the teacher-list index, so it
        // must be set before the menu's actions run.
        activity.studentCount = position;
        ClassDetailActivity.getPopupMenu(activity).showAtAnchorView(view, 2, 1, view.getWidth(), 0);
    }
}
