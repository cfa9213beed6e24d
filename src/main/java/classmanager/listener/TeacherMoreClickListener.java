/*
 * Handles the more button on a ClassTeacherAdapter row. It passes the row's position at click
 * time, the bound ClassUser and the clicked view to the adapter's ClassTeacherMoreListener, and
 * ignores the click when none is set.
 */
package classmanager.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.teacher.basemodule.dto.ClassUser;

/**
 * 更多信息点击事件
 */
public class TeacherMoreClickListener implements View.OnClickListener {

    public final ClassTeacherAdapter adapter;
    public final BaseViewHolder holder;
    public final ClassUser user;

    public TeacherMoreClickListener(ClassTeacherAdapter adapter2, BaseViewHolder holder2, ClassUser classUser) {
        this.adapter = adapter2;
        this.holder = holder2;
        this.user = classUser;
    }

    @Override
    public void onClick(View v) {
        if (ClassTeacherAdapter.getActionListener(adapter) != null) {
            // The view is forwarded so that the receiver can anchor a popup menu to it.
            ClassTeacherAdapter.getActionListener(adapter).onMoreClick(holder.getAdapterPosition(), user, v);
        }

    }
}
