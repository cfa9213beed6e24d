/*
 * Groups the submissions of one assignment for the teacher view: the assignment id and type, the
 * viewer's role flags, the template pages, and one entry per student work. It does not extend
 * V2WorkBase, so its type and workId are its own fields.
 */
package com.teltator.teacher.basemodule.dto.v2;

import com.teltator.teacher.basemodule.dto.TemplatePageDTO;

import java.util.List;

public class V2TeacherStudentWork {

    public Long workId;

    public Byte type;

    /** 是否具备教师角色 */
    public Boolean teacherRole;

    /** 是否具备助教角色 */
    public Boolean assistantRole;

    public List<TemplatePageDTO> templatePages;

    public List<V2StudentWork> studentWorks;

    /**
     * The two role flags are boxed Booleans that stay null until set, and unboxing one in a
     * condition while it is null throws NullPointerException.
     */
    public Boolean getAssistantRole() {
        return assistantRole;
    }

    public List<V2StudentWork> getStudentWorks() {
        return studentWorks;
    }

    public Boolean getTeacherRole() {
        return teacherRole;
    }

    public List<TemplatePageDTO> getTemplatePages() {
        return templatePages;
    }

    public Byte getType() {
        return type;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setAssistantRole(Boolean assistantRole) {
        this.assistantRole = assistantRole;
    }

    public void setStudentWorks(List<V2StudentWork> studentWorks) {
        this.studentWorks = studentWorks;
    }

    public void setTeacherRole(Boolean teacherRole) {
        this.teacherRole = teacherRole;
    }

    public void setTemplatePages(List<TemplatePageDTO> templatePages) {
        this.templatePages = templatePages;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }
}
