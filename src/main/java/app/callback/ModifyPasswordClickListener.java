/*
 * Click listener that passes each click it accepts on to ModifyPasswordActivity.onViewClicked,
 * along with the tapped view. The Butter Knife debouncing base class filters out rapid repeat
 * clicks before doClick runs.
 */
package app.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.teltator.teacher.activity.ModifyPasswordActivity;
import com.teltator.teacher.activity.ModifyPasswordActivity_ViewBinding;

public class ModifyPasswordClickListener  extends DebouncingOnClickListener {
    public final ModifyPasswordActivity_ViewBinding binding;
    public final ModifyPasswordActivity activity;

    public ModifyPasswordClickListener(ModifyPasswordActivity_ViewBinding binding, ModifyPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
