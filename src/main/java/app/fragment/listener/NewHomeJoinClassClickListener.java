/*
 * Starts the fragment's toJoinClass flow on a debounced click and ignores which view fired it. The
 * base class drops repeat taps until it re-enables itself.
 */
package app.fragment.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.fragment.NewHomeFragment;
import com.teltator.teacher.fragment.NewHomeFragment_ViewBinding;

public class NewHomeJoinClassClickListener
        extends DebouncingOnClickListener {
    public final NewHomeFragment_ViewBinding mVb;
    public final NewHomeFragment mSource;

    public NewHomeJoinClassClickListener(NewHomeFragment_ViewBinding view, NewHomeFragment source) {
        this.mVb = view;
        this.mSource = source;
    }

    @Override
    public void doClick(View view) {
        this.mSource.toJoinClass();
    }
}
