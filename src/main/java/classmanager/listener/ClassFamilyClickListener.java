/*
 * A debounced click handler for the family screen binding; each click that passes the debounce
 * goes to ClassManagerFamilyActivity.onViewClicked with the clicked view.
 */
package classmanager.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.class_manger.ClassManagerFamilyActivity;
import com.teltator.teacher.class_manger.ClassManagerFamilyActivity_ViewBinding;

public class ClassFamilyClickListener extends DebouncingOnClickListener {

    public final ClassManagerFamilyActivity_ViewBinding binding;
    public final ClassManagerFamilyActivity activity;

    public ClassFamilyClickListener(ClassManagerFamilyActivity_ViewBinding binding2, ClassManagerFamilyActivity activity2) {
        this.binding = binding2;
        this.activity = activity2;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed as is, so the activity's handler decides what happens.
        activity.onViewClicked(view);
    }
}
