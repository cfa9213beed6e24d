package app.workdetail.ui;

import com.teltator.teacher.R;
import com.teltator.teacher.work_detail.StudentWorkDetailVo;

import e.d.a.a.a.f_2;
import e.d.a.a.a.h_2;

/**
 * Row adapter for students who have not submitted. Each row is bound from the student name alone,
 * and no click handling is attached.
 */
public class UnsubmitStudentAdapter extends f_2<StudentWorkDetailVo, h_2> {

    public UnsubmitStudentAdapter() {
        super(R.layout.item_unsubmit_student_work_detail);
    }

    @Override
    public void a(h_2 helper, StudentWorkDetailVo item) {
        helper.a(R.id.tvTitle, item.getName());
    }
}
