/*
 * Calls HomeFragment.showClassPop on each debounced click. The base drops a repeat click that
 * arrives before it re-enables clicking.
 */
package app.classmanager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.home.HomeFragment;
import com.teltator.teacher.home.HomeFragment_ViewBinding;

public class HomeClassPopClickListener extends DebouncingOnClickListener {
    public final HomeFragment_ViewBinding binding;
    public final HomeFragment fragment;

    public HomeClassPopClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.showClassPop();
    }
}
