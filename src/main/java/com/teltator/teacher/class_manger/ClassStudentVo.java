/*
 * Wraps a ClassUser as a row of a sectioned list, or builds a header row from a title string.
 */
package com.teltator.teacher.class_manger;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.teltator.teacher.basemodule.dto.ClassUser;

public class ClassStudentVo extends SectionEntity<ClassUser> {
    public ClassStudentVo(ClassUser t) {
        super(t);
    }

    public ClassStudentVo(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
