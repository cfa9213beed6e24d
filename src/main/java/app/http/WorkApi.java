/*
 * Declares the Retrofit endpoints for teacher homework: class lists, work lists, details,
 * per-student work, tutorials, accuracy and student statistics. Paged lists return
 * ResponseNewPageMessage, which suits PagedLoadingCallback. Single results return ResponseMessage,
 * which suits LoadingCallback. listWorks and listClassWorks call the same path, and the class
 * variant adds a classId query. Since Retrofit skips a @Query whose value is null, a null classId
 * gives the same request as listWorks.
 */
package app.http;

import com.teltator.teacher.basemodule.dto.ClassDTO;
import com.teltator.teacher.basemodule.dto.WorkDetailVo;
import com.teltator.teacher.basemodule.dto.WorkStatisticsDTO;
import com.teltator.teacher.basemodule.dto.WorkTutorialDetail;
import com.teltator.teacher.basemodule.dto.v2.V2StudentWork;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherWork;
import com.teltator.teacher.basemodule.response.ResponseMessage;
import com.teltator.teacher.basemodule.response.ResponseNewPageMessage;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths start with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path part the base URL has.
 */
public interface WorkApi {

    /**
     * A POST that takes no parameters and sends no body.
     */
    @POST("/api/teacher/mobile/works/actions/classes")
    Call<ResponseMessage<List<ClassDTO>>> getWorkClasses();

    /**
     * 获取教师作业列表
     */
    @GET("/api/teacher/mobile/works")
    Call<ResponseNewPageMessage<V2TeacherWork>> listWorks(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 根据作业ID获取作业详情
     */
    @GET("/api/v2/teacher/works/details/{workId}")
    Call<ResponseMessage<WorkDetailVo>> getWorkDetail(@Path("workId") Long workId);

    /**
     * 获取班级作业列表
     */
    @GET("/api/teacher/mobile/works")
    Call<ResponseNewPageMessage<V2TeacherWork>> listClassWorks(@Query("classId") Long classId, @Query("page") int page
        , @Query("pageSize") int pageSize);

    /**
     * 获取某个学生的该次作业
     * @param workId 作业id
     * @param studentId 学生id
     */
    @GET("/api/teacher/mobile/works/{workId}/students/{studentId}")
    Call<ResponseMessage<V2StudentWork>> getStudentWork(@Path("workId") Long workId, @Path("studentId") Long studentId);

    /**
     * 获取作业教程
     */
    @GET("/api/v2/teacher/work-tutorials/work/{workId}")
    Call<ResponseMessage<WorkTutorialDetail>> getWorkTutorial(@Path("workId") Long workId);

    /**
     * 获取作业正确率
     */
    @GET("/api/v2/teacher/works/accuracy/{workId}")
    Call<ResponseMessage<V2TeacherWork>> getWorkAccuracy(@Path("workId") Long workId);

    /**
     * 获取作业的学生统计
     */
    @GET("/api/teacher/mobile/works/{workId}/students")
    Call<ResponseMessage<WorkStatisticsDTO>> getWorkStatistics(@Path("workId") Long workId);
}
