/*
 * Connects apply-row actions to the class detail screen by passing the applicant's user id and the
 * action code, as a Byte, to ClassDetailActivity.updateUserStatus; the position is not used.
 */
package classmanager.listener;

import com.teltator.teacher.basemodule.dto.ClassUser;
import com.teltator.teacher.class_manger.ClassDetailActivity;

public class ClassDetailApplyActionListener implements ClassApplyAdapter.ClassApplyActionListener {

    public final ClassDetailActivity activity;

    public ClassDetailApplyActionListener(ClassDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onAction(int position, ClassUser classUser, int action) {
        Long userId = classUser.getUserId();
        ClassDetailActivity.updateUserStatus(activity, userId, Byte.valueOf((byte) action));
    }
}
