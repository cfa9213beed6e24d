/*
 * Forwards each accepted click to NewWorkSituationsFragment.onViewClicked with the tapped view,
 * which lets the fragment branch on the view. The debouncing base class filters out repeat taps
 * until it re-enables itself on the main thread.
 */
package app.fragment.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.fragment.NewWorkSituationsFragment;
import com.teltator.teacher.fragment.NewWorkSituationsFragment_ViewBinding;

public class NewWorkSituationsFirstClickListener
        extends DebouncingOnClickListener {

    public final NewWorkSituationsFragment_ViewBinding mVb;
    public final NewWorkSituationsFragment mSource;

    public NewWorkSituationsFirstClickListener(NewWorkSituationsFragment_ViewBinding viewBinding, NewWorkSituationsFragment source) {
        this.mVb = viewBinding;
        this.mSource = source;
    }

    @Override
    public void doClick(View view) {
        this.mSource.onViewClicked(view);
    }
}
