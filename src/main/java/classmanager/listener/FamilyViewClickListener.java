/*
 * A click listener whose doClick, called by butterknife's DebouncingOnClickListener for each click
 * that passes its debounce, forwards the clicked view to ClassManagerFamilyActivity.onViewClicked.
 * The binding passed to the constructor is only stored.
 */
package classmanager.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.class_manger.ClassManagerFamilyActivity;
import com.teltator.teacher.class_manger.ClassManagerFamilyActivity_ViewBinding;

public class FamilyViewClickListener
        extends DebouncingOnClickListener {
    public final ClassManagerFamilyActivity_ViewBinding binding;
    public final ClassManagerFamilyActivity activity;

    public FamilyViewClickListener(ClassManagerFamilyActivity_ViewBinding binding, ClassManagerFamilyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
