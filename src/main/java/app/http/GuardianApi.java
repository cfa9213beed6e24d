/*
 * Declares one Retrofit endpoint for a student's bound guardians in a class;
 * TeacherApi.getBindingGuardians hits the same path with headers and another item type.
 */
package app.http;

import com.teltator.teacher.basemodule.dto.GuardianBindStudentVo;
import com.teltator.teacher.basemodule.response.ResponseMessage;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GuardianApi {
    @GET("/api/v2/teacher/classes/{classId}/users/actions/student-binding-guardians/{studentId}")
    Call<ResponseMessage<List<GuardianBindStudentVo>>> fetchBoundGuardians(@Path("classId") Long classId, @Path("studentId") Long studentId);
}
