/*
 * Passes debounced clicks from a ClassManagerFragment view to the fragment's onViewClicked.
 */
package app.classmanager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.home.ClassManagerFragment;
import com.teltator.teacher.home.ClassManagerFragment_ViewBinding;

public class ClassManagerClickListener extends DebouncingOnClickListener {
    public final ClassManagerFragment_ViewBinding binding;
    public final ClassManagerFragment fragment;

    public ClassManagerClickListener(ClassManagerFragment_ViewBinding binding, ClassManagerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is handed on unchanged, and repeat taps in quick succession are dropped
        // by the debouncing base.
        fragment.onViewClicked(view);
    }
}
