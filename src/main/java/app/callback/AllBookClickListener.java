/*
 * Click listener that passes each click it accepts on to AllBookActivity.onViewClicked, along with
 * the tapped view. Butter Knife's DebouncingOnClickListener filters out rapid repeat clicks before
 * doClick runs.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.AllBookActivity;
import com.teltator.teacher.activity.AllBookActivity_ViewBinding;

public class AllBookClickListener extends DebouncingOnClickListener {
    public final AllBookActivity_ViewBinding binding;
    public final AllBookActivity activity;

    public AllBookClickListener(AllBookActivity_ViewBinding binding, AllBookActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
