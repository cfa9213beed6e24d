/*
 * Debounced click handler for MineFragment's organizational management entry that passes the
 * tapped view to MineFragment.onViewClicked, collapsing a quick series of taps into one handling.
 */
package app.fragment.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.fragment.MineFragment;
import com.teltator.teacher.fragment.MineFragment_ViewBinding;

public class MineOrganizationalManagerClickListener extends DebouncingOnClickListener {

    public final MineFragment fragment;
    public final MineFragment_ViewBinding binding;

    public MineOrganizationalManagerClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked picks the organizational management action based on the view given here.
        fragment.onViewClicked(view);
    }
}
