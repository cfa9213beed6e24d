/*
 * Forwards debounced clicks on the class manager's add-class view to
 * ClassManagerFragment.onViewClicked.
 */
package app.classmanager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.home.ClassManagerFragment;
import com.teltator.teacher.home.ClassManagerFragment_ViewBinding;

public class ClassManagerAddClassClickListener extends DebouncingOnClickListener {
    public final ClassManagerFragment_ViewBinding binding;
    public final ClassManagerFragment fragment;

    public ClassManagerAddClassClickListener(ClassManagerFragment_ViewBinding binding, ClassManagerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // ButterKnife's debouncing base calls doClick only for a click that is not a quick repeat,
        // so a double tap reaches the fragment once.
        fragment.onViewClicked(view);
    }
}
