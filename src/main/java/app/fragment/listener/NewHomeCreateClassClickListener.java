/*
 * Starts the fragment's toCreateClass flow on a debounced click and does not pass on the view that
 * fired it. Further taps are dropped by the base class until it resets on the main thread.
 */
package app.fragment.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.fragment.NewHomeFragment;
import com.teltator.teacher.fragment.NewHomeFragment_ViewBinding;

public class NewHomeCreateClassClickListener extends DebouncingOnClickListener {

    public final NewHomeFragment_ViewBinding binding;
    public final NewHomeFragment fragment;

    public NewHomeCreateClassClickListener(NewHomeFragment_ViewBinding binding, NewHomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toCreateClass();
    }
}
