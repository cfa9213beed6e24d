/*
 * Handles the reject button on one row of ClassApplyAdapter by forwarding the row's position, its
 * ClassUser and action code 2 to the adapter's action listener.
 */
package classmanager.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.teacher.basemodule.dto.ClassUser;

/**
 * 班级拒绝点击事件
 */
public class ApplyRejectClickListener implements View.OnClickListener {

    public final ClassApplyAdapter adapter;
    public final BaseViewHolder holder;
    public final ClassUser user;

    public ApplyRejectClickListener(ClassApplyAdapter adapter2, BaseViewHolder holder2, ClassUser classUser) {
        this.adapter = adapter2;
        this.holder = holder2;
        this.user = classUser;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition is read at click time rather than at bind time; if no action listener
        // is set, nothing happens.
        if (ClassApplyAdapter.getActionListener(adapter) != null)
            ClassApplyAdapter.getActionListener(adapter).onAction(holder.getAdapterPosition(), user, 2);
    }
}
