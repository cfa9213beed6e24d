/*
 * Sends each accepted click to MineFragment.onViewClicked with the tapped view, so the fragment
 * can tell the bound views apart. Clicks in quick succession are filtered by the debouncing base
 * class first.
 */
package app.fragment.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.fragment.MineFragment;
import com.teltator.teacher.fragment.MineFragment_ViewBinding;

public class MineFragmentThirdClickListener extends DebouncingOnClickListener {
    public final MineFragment_ViewBinding mVb;
    public final MineFragment mSource;

    public MineFragmentThirdClickListener(MineFragment_ViewBinding viewBinding, MineFragment source) {
        this.mVb = viewBinding;
        this.mSource = source;
    }

    @Override
    public void doClick(View view) {
        this.mSource.onViewClicked(view);
    }
}
