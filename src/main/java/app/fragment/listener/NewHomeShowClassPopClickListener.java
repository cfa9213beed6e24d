/*
 * Opens the fragment's class pop through showClassPop on a debounced click. The tapped view is not
 * passed on, and repeat taps are dropped until the base class resets.
 */
package app.fragment.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.fragment.NewHomeFragment;
import com.teltator.teacher.fragment.NewHomeFragment_ViewBinding;

public class NewHomeShowClassPopClickListener
        extends DebouncingOnClickListener {
    public final NewHomeFragment_ViewBinding mVb;
    public final NewHomeFragment mSource;

    public NewHomeShowClassPopClickListener(NewHomeFragment_ViewBinding viewBinding, NewHomeFragment source) {
        this.mVb = viewBinding;
        this.mSource = source;
    }

    @Override
    public void doClick(View view) {
        this.mSource.showClassPop();
    }
}
