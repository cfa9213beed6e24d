/*
 * Lists students by name only. Each item_unsubmit_student_work_detail row gets the student's name
 * in tvTitle, with no avatar, status or click handling.
 */
package app.workdetail.ui;

import com.teltator.teacher.R;
import com.teltator.teacher.work_detail.StudentWorkDetailVo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UnsubmitStudentAdapter extends BaseQuickAdapter<StudentWorkDetailVo, BaseViewHolder> {

    public UnsubmitStudentAdapter() {
        super(R.layout.item_unsubmit_student_work_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, StudentWorkDetailVo item) {
        helper.setText(R.id.tvTitle, item.getName());
    }
}
