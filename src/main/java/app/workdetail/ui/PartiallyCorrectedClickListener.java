/*
 * Forwards a click on a partly corrected student row to the adapter's item listener. It passes the
 * row position, the student's id and a title built from the student's name.
 */
package app.workdetail.ui;

import android.view.View;

import com.teltator.teacher.work_detail.StudentWorkDetailVo;

import com.chad.library.adapter.base.BaseViewHolder;

// 未改完的点击
public class PartiallyCorrectedClickListener implements View.OnClickListener {
    public final StudentWorkAdapter adapter;
    public final BaseViewHolder viewHolder;
    public final StudentWorkDetailVo studentWork;

    public PartiallyCorrectedClickListener(StudentWorkAdapter adapter, BaseViewHolder viewHolder, StudentWorkDetailVo studentWork) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.studentWork = studentWork;
    }

    @Override
    public void onClick(View v) {
        StudentWorkAdapter.OnWorkItemClickListener listener = adapter.itemListener;
        if (listener != null) {
            // The position is read at click time, so rows moved since binding still report their
            // current index. The title is the name plus 的作业, e.g. A becomes A的作业.
            listener.onWorkItemClick(viewHolder.getAdapterPosition(), studentWork.getId(), studentWork.getName() + "的作业");
        }
    }
}
