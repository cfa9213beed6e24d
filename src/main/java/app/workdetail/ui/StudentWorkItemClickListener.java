/*
 * Click handler for one student row of StudentWorkAdapter, built with that row's holder, detail
 * and score text. On click it reports the row's position, id and title to the adapter's item
 * listener, if one is set.
 */
package app.workdetail.ui;

import android.view.View;

import com.teltator.teacher.work_detail.StudentWorkDetailVo;

import com.chad.library.adapter.base.BaseViewHolder;

public class StudentWorkItemClickListener implements View.OnClickListener
{
    public final BaseViewHolder holder;
    public final StudentWorkDetailVo detail;
    public final String score;
    public final StudentWorkAdapter adapter;

    // 条目点击监听，回调 position、作业 id 和标题
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The listener is read when the click happens, so one set after the row was bound is still
        // used.
        StudentWorkAdapter.OnWorkItemClickListener listener = adapter.itemListener;
        if (listener != null) {
            // Title example: for name A, corrected with score "95", the title is A的作业（95分）; if not
            // yet corrected, it is A的作业.
            listener.onWorkItemClick(holder.getAdapterPosition(), detail.getId(), detail.getName() + "的作业" + (detail.isFinishCorrect() ? "（" + score + "分）" : ""));
        }
    }

    public StudentWorkItemClickListener(StudentWorkAdapter studentWorkAdapter, BaseViewHolder holder2, StudentWorkDetailVo studentWorkDetailVo, String str) {
        adapter = studentWorkAdapter;
        holder = holder2;
        detail = studentWorkDetailVo;
        score = str;
    }
}
