/*
 * Passes the class selection from the class picker adapter on to the activity.
 */
package app.assignwork.callback;

import android.view.View;

import com.teltator.teacher.assign_work.NewArrangeWorkActivity;
import com.teltator.teacher.basemodule.dto.ClassDTO;

import java.util.List;

public class ClassChooseListener implements ClassSelectAdapter.ClassSelectionListener {

    public final NewArrangeWorkActivity activity;

    public ClassChooseListener(final NewArrangeWorkActivity arrangeWorkActivity) {
        this.activity = arrangeWorkActivity;
    }

    /**
     * On each change the whole current selection replaces the activity's class list; the tapped
     * view and position are not used.
     */
    @Override
    public void onClassSelected(View view, int position, List<ClassDTO> classDTOS) {
        NewArrangeWorkActivity.setClassList(this.activity, classDTOS);
    }

}
