/*
 * Adds to V2WorkErrorBase the per-student error list for an assignment, the URL of the class
 * error-book PDF with a flag for whether it has been generated, and the viewer's role flags.
 */
package com.teltator.teacher.basemodule.dto.v2;

import java.util.List;

public class V2TeacherWorkError extends V2WorkErrorBase {

    /** 学生列表 */
    public List<V2WorkStudentErrorAttr> students;

    /** 班级错题本PDF Url*/
    public String pdf;

    /** 是否已经生成班级错题本PDF*/
    public Boolean generatedPdf;

    /** 是否具备教师角色 */
    public Boolean teacherRole;

    /** 是否具备助教角色 */
    public Boolean assistantRole;


    public Boolean getAssistantRole() {
        return assistantRole;
    }

    /**
     * generatedPdf and pdf are set separately, so a true flag does not by itself mean pdf holds a
     * URL, and a null flag is neither true nor false.
     */
    public Boolean getGeneratedPdf() {
        return generatedPdf;
    }

    public String getPdf() {
        return pdf;
    }

    public List<V2WorkStudentErrorAttr> getStudents() {
        return students;
    }

    public Boolean getTeacherRole() {
        return teacherRole;
    }

    public void setAssistantRole(Boolean assistantRole) {
        this.assistantRole = assistantRole;
    }

    public void setGeneratedPdf(Boolean generatedPdf) {
        this.generatedPdf = generatedPdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public void setStudents(List<V2WorkStudentErrorAttr> students) {
        this.students = students;
    }

    public void setTeacherRole(Boolean teacherRole) {
        this.teacherRole = teacherRole;
    }
}
