/*
 * A debounced click handler for the family screen binding, matching ClassFamilyClickListener: each
 * click that passes the debounce goes to ClassManagerFamilyActivity.onViewClicked.
 */
package classmanager.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.class_manger.ClassManagerFamilyActivity;
import com.teltator.teacher.class_manger.ClassManagerFamilyActivity_ViewBinding;

public class ClassFamilyTapListener extends DebouncingOnClickListener {

    public final ClassManagerFamilyActivity_ViewBinding binding;
    public final ClassManagerFamilyActivity activity;

    public ClassFamilyTapListener(ClassManagerFamilyActivity_ViewBinding binding2, ClassManagerFamilyActivity activity2) {
        this.binding = binding2;
        this.activity = activity2;
    }

    @Override
    public void doClick(View view) {
        // The view passes through unchanged, so the activity decides the action.
        activity.onViewClicked(view);
    }
}
