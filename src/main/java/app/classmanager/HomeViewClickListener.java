/*
 * Sends debounced clicks from a HomeFragment view to onViewClicked with the clicked view. Quick
 * repeat taps are dropped by the debouncing base.
 */
package app.classmanager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.home.HomeFragment;
import com.teltator.teacher.home.HomeFragment_ViewBinding;

public class HomeViewClickListener extends DebouncingOnClickListener {
    public final HomeFragment_ViewBinding binding;
    public final HomeFragment fragment;

    public HomeViewClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
