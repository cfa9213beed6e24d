/*
 * Binds class join applications into item_class_manager_apply rows. Each row shows the user's
 * name, a subject line and agree and reject buttons. Button clicks go through
 * ApplyAgreeClickListener or ApplyRejectClickListener to the ClassApplyActionListener given to
 * setActionListener.
 */
package classmanager.listener;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.ClassUser;

/**
 * 班级申请适配器
 */
public class ClassApplyAdapter extends BaseQuickAdapter<ClassUser, BaseViewHolder> {

    public boolean showMore = true;
    /**
     * Stays null until setActionListener is called; the button listeners check it for null before
     * each call.
     */
    public ClassApplyActionListener actionListener;

    public ClassApplyAdapter() {
        super(R.layout.item_class_manager_apply);
    }

    /**
     * Static accessor that the button listeners use to reach the current listener through the
     * adapter they hold.
     */
    public static ClassApplyActionListener getActionListener(ClassApplyAdapter adapter) {
        return adapter.actionListener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ClassUser classUser) {
        baseViewHolder.setText(R.id.tvName, classUser.getUserName());
        String subjectName;
        // A user with at least one subject is shown as a teacher: subjects are joined with "、",
        // then "老师," and the mobile number are added. For example, [Math, Art] with mobile 123
        // gives "Math、Art老师,123". A null or empty list gives "学生".
        if (classUser.getSubjects() != null && classUser.getSubjects().size() > 0) {
            subjectName = "";
            for (String subject : classUser.getSubjects()) {
                subjectName += subject + "、";
            }
            // Removes the single trailing separator left by the loop.
            if (!TextUtils.isEmpty(subjectName) && subjectName.endsWith("、")) {
                subjectName = subjectName.substring(0, subjectName.length() - 1);
            }
            subjectName += "老师," + classUser.getMobile();
        } else {
            subjectName = "学生";
        }
        baseViewHolder.setText(R.id.tvSubjectName, subjectName);
        // New listeners are made on each bind so that they capture the user and holder bound now,
        // not those of a recycled row.
        baseViewHolder.getView(R.id.tvRejected).setOnClickListener(new ApplyRejectClickListener(this, baseViewHolder, classUser));
        baseViewHolder.getView(R.id.tvAgreen).setOnClickListener(new ApplyAgreeClickListener(this, baseViewHolder, classUser));
        // The divider is hidden only on the row whose layout position equals size minus one, which
        // is the last row.
        baseViewHolder.setVisible(R.id.vDivier, baseViewHolder.getLayoutPosition() != getData().size() - 1);
    }

    public void setActionListener(ClassApplyActionListener actionListener2) {
        this.actionListener = actionListener2;
    }

    public interface ClassApplyActionListener {

        /**
         * i is the adapter position and i2 is the action code: 1 from the agree button, 2 from the
         * reject button.
         */
        void onAction(int i, ClassUser classUser, int i2);
    }
}
