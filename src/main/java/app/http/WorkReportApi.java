/*
 * Declares the Retrofit endpoints for weekly and semester work reports, for a class or for one
 * student, all returning ResponseMessage of WorkReport. Every input goes in the path or the query
 * string, even though these are POST requests.
 */
package app.http;

import com.teltator.teacher.basemodule.response.ResponseMessage;

import app.report.WorkReport;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * startTime and endTime are sent as the caller's strings unchanged. Any null Long query value is
 * left out of the request by Retrofit.
 */
public interface WorkReportApi {

    /**
     * 获取周报告
     */
    @POST("/api/teacher/mobile/work-report/weekly")
    Call<ResponseMessage<WorkReport>> getWeeklyReport(
            @Query("classId") Long classId,
            @Query("subjectId") Long subjectId,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime
    );

    /**
     * 获取学生周报告
     */
    @POST("/api/teacher/mobile/work-report/weekly/{studentId}")
    Call<ResponseMessage<WorkReport>> getStudentWeeklyReport(
            @Path("studentId") Long studentId,
            @Query("classId") Long classId,
            @Query("subjectId") Long subjectId,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime
    );

    /**
     * 获取学期报告
     */
    @POST("/api/teacher/mobile/work-report/semester")
    Call<ResponseMessage<WorkReport>> getSemesterReport(
            @Query("classId") Long classId,
            @Query("subjectId") Long subjectId
    );

    /**
     * 获取学生学期报告
     */
    @POST("/api/teacher/mobile/work-report/semester/{studentId}")
    Call<ResponseMessage<WorkReport>> getStudentSemesterReport(
            @Path("studentId") Long studentId,
            @Query("classId") Long classId,
            @Query("subjectId") Long subjectId
    );

}
