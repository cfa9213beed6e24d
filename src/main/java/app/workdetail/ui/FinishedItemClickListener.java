/*
 * Forwards a click on a finished student row to the adapter's item listener. It passes the row
 * position, the student's id and a title that carries the score once correction is finished.
 */
package app.workdetail.ui;

import android.view.View;

import com.teltator.teacher.work_detail.StudentWorkDetailVo;

import com.chad.library.adapter.base.BaseViewHolder;

// 已完成的点击
public class FinishedItemClickListener implements View.OnClickListener {
    public final StudentWorkAdapter adapter;
    public final BaseViewHolder viewHolder;
    public final StudentWorkDetailVo studentWork;
    public final String score;

    public FinishedItemClickListener(StudentWorkAdapter adapter, BaseViewHolder viewHolder, StudentWorkDetailVo studentWork, String score) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.studentWork = studentWork;
        this.score = score;
    }

    @Override
    public void onClick(View v) {
        StudentWorkAdapter.OnWorkItemClickListener listener = adapter.itemListener;
        if (listener != null) {
            // The score is the text the adapter showed for this row. For name A and score 85 a
            // finished record gives A的作业（85分）, and an unfinished one gives A的作业.
            listener.onWorkItemClick(viewHolder.getAdapterPosition(), studentWork.getId(), studentWork.getName() + "的作业" + (studentWork.isFinishCorrect() ? "（" + score + "分）" : ""));
        }
    }
}
