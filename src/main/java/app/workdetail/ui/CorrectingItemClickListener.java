/*
 * Forwards a click on a student row that is being corrected to the adapter's item listener. It
 * passes the row position, the student's id and a display title.
 */
package app.workdetail.ui;

import android.view.View;

import com.teltator.teacher.work_detail.StudentWorkDetailVo;

import com.chad.library.adapter.base.BaseViewHolder;

// 批改中的点击
public class CorrectingItemClickListener implements View.OnClickListener {
    public final StudentWorkAdapter adapter;
    public final BaseViewHolder viewHolder;
    public final StudentWorkDetailVo studentWork;

    public CorrectingItemClickListener(StudentWorkAdapter adapter, BaseViewHolder viewHolder, StudentWorkDetailVo studentWork) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.studentWork = studentWork;
    }

    @Override
    public void onClick(View v) {
        StudentWorkAdapter.OnWorkItemClickListener listener = adapter.itemListener;
        if (listener != null) {
            // The position is read when the click happens, not when the row was bound, so it
            // reflects any moves since binding. The title appends 的作业 to the name, e.g. name A
            // gives A的作业.
            listener.onWorkItemClick(viewHolder.getAdapterPosition(), studentWork.getId(), studentWork.getName() + "的作业");
        }
    }
}
