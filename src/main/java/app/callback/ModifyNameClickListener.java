/*
 * Click listener that passes each click it accepts on to ModifyNameActivity.onViewClicked, along
 * with the tapped view. The Butter Knife debouncing base class filters out rapid repeat clicks
 * before doClick runs.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.ModifyNameActivity;
import com.teltator.teacher.activity.ModifyNameActivity_ViewBinding;

public class ModifyNameClickListener extends DebouncingOnClickListener {
    public final ModifyNameActivity_ViewBinding binding;
    public final ModifyNameActivity activity;

    public ModifyNameClickListener(ModifyNameActivity_ViewBinding binding, ModifyNameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
