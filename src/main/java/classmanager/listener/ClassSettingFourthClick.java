/*
 * Debounced click handler bound to the class settings screen; it forwards the clicked view
 * unchanged to the activity's onViewClicked, so any choice per view is made there.
 */
package classmanager.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.class_manger.ClassManagerSettingActivity;
import com.teltator.teacher.class_manger.ClassManagerSettingActivity_ViewBinding;

public class ClassSettingFourthClick extends DebouncingOnClickListener {

    public final ClassManagerSettingActivity_ViewBinding binding;
    public final ClassManagerSettingActivity activity;

    public ClassSettingFourthClick(ClassManagerSettingActivity_ViewBinding binding, ClassManagerSettingActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Invoked by the base class's onClick only when the click is not a rapid repeat.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }

}
