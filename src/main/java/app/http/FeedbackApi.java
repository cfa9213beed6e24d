/*
 * Declares Retrofit endpoints for teacher feedback: a count of new replies and a paged feedback
 * history; unlike TeacherApi, neither takes a header map.
 */
package app.http;

import com.teltator.teacher.basemodule.dto.HistoryFeedBackVo;
import com.teltator.teacher.basemodule.dto.NewFeedSizeVo;
import com.teltator.teacher.basemodule.response.ResponseMessage;
import com.teltator.teacher.basemodule.response.ResponseNewPageMessage;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FeedbackApi {
    @GET("/api/v2/teacher/feedback/new-reply")
    Call<ResponseMessage<NewFeedSizeVo>> getNewReplyCount();

    /**
     * page and pageSize are primitives, so both are always sent.
     */
    @GET("/api/v2/teacher/feedback/list")
    Call<ResponseNewPageMessage<HistoryFeedBackVo>> listFeedback(@Query("page") int page, @Query("pageSize") int pageSize);
}
