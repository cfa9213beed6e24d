/*
 * Shows each guardian bound to a student as one item_student_guardian row: the relationship
 * appears as the name, and the mobile is formatted by DateUtils.formatPhoneWithSpaces.
 */
package classmanager.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.teacher.R;
import com.teltator.teacher.basemodule.dto.GuardianBindStudentVo;

import app.util.DateUtils;

/**
 * 学生监护人列表适配器
 */
public class GuardianBindStudentAdapter extends BaseQuickAdapter<GuardianBindStudentVo, BaseViewHolder> {

    public GuardianBindStudentAdapter() {
        super(R.layout.item_student_guardian);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GuardianBindStudentVo popupItem) {
        baseViewHolder.setText(R.id.tvName, popupItem.getRelationship());
        // An isActive value of exactly 0 appends "(未激活)" after the number; any other value appends
        // nothing.
        baseViewHolder.setText(R.id.tvMobile, DateUtils.formatPhoneWithSpaces(popupItem.getMobile()) + (popupItem.getIsActive() == 0 ? "(未激活)" : ""));
    }
}
