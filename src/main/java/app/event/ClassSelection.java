/*
 * Pairs a list of names with one class record. The constructor stores both references exactly as
 * passed, with no copying or null checks, and each getter returns the stored reference.
 */
package app.event;

import com.teltator.teacher.basemodule.dto.TeacherClassDTO;

import java.util.List;

public class ClassSelection {
    public List<String> names;
    public TeacherClassDTO classInfo;

    public ClassSelection(List<String> names, TeacherClassDTO classInfo) {
        this.names = names;
        this.classInfo = classInfo;
    }

    public List<String> getNames() {
        return names;
    }

    public TeacherClassDTO getClassInfo() {
        return classInfo;
    }
}
