/*
 * Declares the teacher client's Retrofit endpoints for accounts, classes, works, books, questions,
 * files and base data. Every method takes a header map first, and Retrofit adds its entries as
 * request headers on that call. Each method returns a Call that sends nothing until it is executed
 * or enqueued and can run only once unless cloned. Each path starts with a slash, so Retrofit
 * resolves it against the base URL's host root and drops any path on the base URL. Results arrive
 * as ResponseMessage, ResponsePageMessage or a PageResult inside ResponseMessage; a raw
 * ResponseMessage leaves its data untyped.
 */
package app.http;

import com.teltator.teacher.basemodule.dto.AgreementRowOfUser;
import com.teltator.teacher.basemodule.dto.AppVersionDTO;
import com.teltator.teacher.basemodule.dto.AreaProvince;
import com.teltator.teacher.basemodule.dto.ClassDTO;
import com.teltator.teacher.basemodule.dto.ClassUsersDTO;
import com.teltator.teacher.basemodule.dto.ExampleQuestionDTO;
import com.teltator.teacher.basemodule.dto.GuardianDTO;
import com.teltator.teacher.basemodule.dto.SubjectDTO;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.basemodule.dto.TeacherDTO;
import com.teltator.teacher.basemodule.dto.TemplateBookCollectionDTO;
import com.teltator.teacher.basemodule.dto.UploadFileResultDTO;
import com.teltator.teacher.basemodule.dto.UserLoginDTO;
import com.teltator.teacher.basemodule.dto.V2TeacherWorkQuestionDetail;
import com.teltator.teacher.basemodule.dto.WorkDTO;
import com.teltator.teacher.basemodule.dto.WorkStatisticsDTO;
import com.teltator.teacher.basemodule.dto.v2.TemporarySchool;
import com.teltator.teacher.basemodule.dto.v2.V2ClassWork;
import com.teltator.teacher.basemodule.dto.v2.V2StudentWork;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherStudentWork;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherWork;
import com.teltator.teacher.basemodule.dto.v2.V2TeacherWorkDetail;
import com.teltator.teacher.basemodule.request.RequestBookId;
import com.teltator.teacher.basemodule.request.RequestClassCode;
import com.teltator.teacher.basemodule.request.RequestClassId;
import com.teltator.teacher.basemodule.request.RequestCreateClassInvitation;
import com.teltator.teacher.basemodule.request.RequestFeedbackBookMissingCreate;
import com.teltator.teacher.basemodule.request.RequestFeedbackCreate;
import com.teltator.teacher.basemodule.request.RequestName;
import com.teltator.teacher.basemodule.request.RequestReClassName;
import com.teltator.teacher.basemodule.request.RequestRefreshPassword;
import com.teltator.teacher.basemodule.request.RequestTeacherAccount;
import com.teltator.teacher.basemodule.request.RequestTeacherClassFreeStatusSet;
import com.teltator.teacher.basemodule.request.RequestTeacherClassJoin;
import com.teltator.teacher.basemodule.request.RequestTeacherClassTransfer;
import com.teltator.teacher.basemodule.request.RequestTeacherClassUsersOptional;
import com.teltator.teacher.basemodule.request.RequestTeacherUserLogin;
import com.teltator.teacher.basemodule.request.RequestTeacherUserRegister;
import com.teltator.teacher.basemodule.request.RequestTeacherUserResetAvatarUrl;
import com.teltator.teacher.basemodule.request.RequestTeacherUserResetMobile;
import com.teltator.teacher.basemodule.request.RequestUserResetPassword;
import com.teltator.teacher.basemodule.request.RequestVerifySmsCode;
import com.teltator.teacher.basemodule.request.teacher.CreateTemporarySchoolParam;
import com.teltator.teacher.basemodule.request.teacher.V2ClassCreate;
import com.teltator.teacher.basemodule.request.teacher.V2Example;
import com.teltator.teacher.basemodule.request.teacher.V2RequestTeacherWorkUpdate;
import com.teltator.teacher.basemodule.request.teacher.V2WorkCreate;
import com.teltator.teacher.basemodule.request.teacher.V2WorkDuplicate;
import com.teltator.teacher.basemodule.request.teacher.V2WorkId;
import com.teltator.teacher.basemodule.response.CreateClassInvitationResult;
import com.teltator.teacher.basemodule.response.ResponseMessage;
import com.teltator.teacher.basemodule.response.ResponsePageMessage;
import com.teltator.teacher.model.GradeBean;
import com.teltator.teacher.model.PageResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface TeacherApi {

    /**
     * A POST with no body: only the header map goes out, and the reply lists classes with their
     * work situations as V2ClassWork.
     */
    @POST("/api/v2/teacher/work-situations/actions/classes")
    Call<ResponseMessage<List<V2ClassWork>>> listClassesWithWorkSituations(@HeaderMap Map<String, String> headers);

    /**
     * The converter set on the Retrofit instance serializes RequestBookId as the body, and the raw
     * ResponseMessage leaves any returned data untyped. deleteFavoriteBook targets the same
     * favorite path but carries the id in the path instead.
     */
    @POST("/api/v2/teacher/books/favorite")
    Call<ResponseMessage> favoriteBook(@HeaderMap Map<String, String> headers, @Body RequestBookId requestBookId);

    /**
     * The class code travels in the POST body rather than the URL, and the matching class comes
     * back as ClassDTO.
     */
    @POST("/api/v2/teacher/classes/actions/get-by-code")
    Call<ResponseMessage<ClassDTO>> getClassByCode(@HeaderMap Map<String, String> headers, @Body RequestClassCode requestClassCode);

    /**
     * Takes the same RequestClassId body as deleteJoinApply, but sends it as a POST to an action
     * path instead of a DELETE with a body.
     */
    @POST("/api/v2/teacher/classes/actions/delete-un-pass-join-apply")
    Call<ResponseMessage> deleteUnpassedJoinApply(@HeaderMap Map<String, String> headers, @Body RequestClassId requestClassId);

    /**
     * Unlike most POSTs here, the reply data is typed, as CreateClassInvitationResult.
     */
    @POST("/api/v2/teacher/class-invitations")
    Call<ResponseMessage<CreateClassInvitationResult>> createClassInvitation(@HeaderMap Map<String, String> headers, @Body RequestCreateClassInvitation requestCreateClassInvitation);

    /**
     * Both feedback posts return a raw ResponseMessage; book-missing reports use their own body
     * type and a path under /feedback.
     */
    @POST("/api/v2/teacher/feedback/book-missing")
    Call<ResponseMessage> createBookMissingFeedback(@HeaderMap Map<String, String> headers, @Body RequestFeedbackBookMissingCreate requestFeedbackBookMissingCreate);

    @POST("/api/v2/teacher/feedback")
    Call<ResponseMessage> createFeedback(@HeaderMap Map<String, String> headers, @Body RequestFeedbackCreate requestFeedbackCreate);

    /**
     * A PUT with the new name in the body; unlike the other user PUTs, the reply is typed as
     * TeacherDTO.
     */
    @PUT("/api/v2/teacher/user/name")
    Call<ResponseMessage<TeacherDTO>> updateUserName(@HeaderMap Map<String, String> headers, @Body RequestName requestName);

    /**
     * refreshPassword and resetPassword take different bodies: this one is a POST action, the
     * other a PUT on the password resource.
     */
    @POST("/api/v2/teacher/user/actions/refresh-password")
    Call<ResponseMessage> refreshPassword(@HeaderMap Map<String, String> headers, @Body RequestRefreshPassword requestRefreshPassword);

    /**
     * Takes an account body and, unlike refreshPassword, returns a TeacherDTO.
     */
    @POST("/api/v2/teacher/user/actions/forget-password")
    Call<ResponseMessage<TeacherDTO>> forgetPassword(@HeaderMap Map<String, String> headers, @Body RequestTeacherAccount requestTeacherAccount);

    @POST("/api/v2/teacher/classes/actions/set-class-free")
    Call<ResponseMessage> setClassFreeStatus(@HeaderMap Map<String, String> headers, @Body RequestTeacherClassFreeStatusSet requestTeacherClassFreeStatusSet);

    @POST("/api/v2/teacher/classes/join-apply")
    Call<ResponseMessage> applyJoinClass(@HeaderMap Map<String, String> headers, @Body RequestTeacherClassJoin requestTeacherClassJoin);

    @POST("/api/v2/teacher/classes/actions/transfer-class")
    Call<ResponseMessage> transferClass(@HeaderMap Map<String, String> headers, @Body RequestTeacherClassTransfer requestTeacherClassTransfer);

    /**
     * Login and register both decode UserLoginDTO, so callers can handle the reply of either in
     * the same way.
     */
    @POST("/api/v2/teacher/auth/login")
    Call<ResponseMessage<UserLoginDTO>> login(@HeaderMap Map<String, String> headers, @Body RequestTeacherUserLogin requestTeacherUserLogin);

    @POST("/api/v2/teacher/user")
    Call<ResponseMessage<UserLoginDTO>> register(@HeaderMap Map<String, String> headers, @Body RequestTeacherUserRegister requestTeacherUserRegister);

    @PUT("/api/v2/teacher/user/avatar")
    Call<ResponseMessage> updateAvatar(@HeaderMap Map<String, String> headers, @Body RequestTeacherUserResetAvatarUrl requestTeacherUserResetAvatarUrl);

    @PUT("/api/v2/teacher/user/mobile")
    Call<ResponseMessage> updateMobile(@HeaderMap Map<String, String> headers, @Body RequestTeacherUserResetMobile requestTeacherUserResetMobile);

    @PUT("/api/v2/teacher/user/password")
    Call<ResponseMessage> resetPassword(@HeaderMap Map<String, String> headers, @Body RequestUserResetPassword requestUserResetPassword);

    /**
     * Shares RequestVerifySmsCode with verifySmsCode but goes to a teacher-user path and returns
     * untyped data, while verifySmsCode returns a String.
     */
    @POST("/api/v2/teacher/user/actions/verify-mobile-and-code")
    Call<ResponseMessage> verifyMobileAndCode(@HeaderMap Map<String, String> headers, @Body RequestVerifySmsCode requestVerifySmsCode);

    @POST("/api/v2/teacher/temporary-schools/apply")
    Call<ResponseMessage> applyTemporarySchool(@HeaderMap Map<String, String> headers, @Body CreateTemporarySchoolParam createTemporarySchoolParam);

    /**
     * Returns the new class as TeacherClassDTO, the same type listClasses returns in a list.
     */
    @POST("/api/v2/teacher/classes")
    Call<ResponseMessage<TeacherClassDTO>> createClass(@HeaderMap Map<String, String> headers, @Body V2ClassCreate v2ClassCreate);

    @HTTP(method = "DELETE", path = "/api/v2/teacher/questions/favorite", hasBody = true)
    Call<ResponseMessage> deleteFavoriteQuestion(@HeaderMap Map<String, String> headers, @Body V2Example v2Example);

    /**
     * PUT and POST share the works path: this PUT sends V2RequestTeacherWorkUpdate, while
     * createWork posts V2WorkCreate.
     */
    @PUT("/api/v2/teacher/works")
    Call<ResponseMessage> updateWork(@HeaderMap Map<String, String> headers, @Body V2RequestTeacherWorkUpdate v2RequestTeacherWorkUpdate);

    @POST("/api/v2/teacher/works")
    Call<ResponseMessage> createWork(@HeaderMap Map<String, String> headers, @Body V2WorkCreate v2WorkCreate);

    @POST("/api/v2/teacher/works/actions/duplicate")
    Call<ResponseMessage> duplicateWork(@HeaderMap Map<String, String> headers, @Body V2WorkDuplicate v2WorkDuplicate);

    @POST("/api/v2/teacher/works/actions/finish-work")
    Call<ResponseMessage> finishWork(@HeaderMap Map<String, String> headers, @Body V2WorkId v2WorkId);

    @POST("/api/file/upload")
    @Multipart
    Call<ResponseMessage<UploadFileResultDTO>> uploadFile(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part filePart);

    /**
     * Targets the v2 upload path with the file as a part and ids in the query string. Retrofit
     * omits any null query value, so absent ids are not sent, and the Byte type value goes out as
     * its decimal text.
     */
    @POST("/api/file/upload/v2")
    @Multipart
    Call<ResponseMessage<UploadFileResultDTO>> uploadFileV2(@HeaderMap Map<String, String> headers,
                                                            @Part MultipartBody.Part filePart,
                                                            @Query("type") Byte type,
                                                            @Query("studentId") Long studentId,
                                                            @Query("userId") Long userId,
                                                            @Query("workId") Long workId);

    /**
     * Uses the same endpoint as uploadFileV2, but every query pair comes from the map, so callers
     * can send keys beyond the four fixed ones; each value is sent as its toString text.
     */
    @POST("/api/file/upload/v2")
    @Multipart
    Call<ResponseMessage<UploadFileResultDTO>> uploadFileWithParams(@HeaderMap Map<String, String> headers,
                                                                    @Part MultipartBody.Part filePart,
                                                                    @QueryMap HashMap<String, Object> query);

    /**
     * A null phase drops the query parameter; listAllGrades fetches grades without any phase
     * filter.
     */
    @GET("/api/base-data/list-grades")
    Call<ResponseMessage<List<GradeBean>>> listGrades(@HeaderMap Map<String, String> headers, @Query("phase") Long phase);

    @PUT("/api/v2/teacher/classes/{classId}")
    Call<ResponseMessage> renameClass(@HeaderMap Map<String, String> headers, @Path("classId") Long classId, @Body RequestReClassName requestReClassName);

    @PUT("/api/v2/teacher/classes/{classId}/users/application")
    Call<ResponseMessage> updateClassUsersApplication(@HeaderMap Map<String, String> headers, @Path("classId") Long classId, @Body RequestTeacherClassUsersOptional requestTeacherClassUsersOptional);

    /**
     * Page and size are boxed Longs, so a null one is left out of the query; results come as
     * ResponsePageMessage, not ResponseMessage.
     */
    @GET("/api/v2/teacher/questions/important")
    Call<ResponsePageMessage<ExampleQuestionDTO>> listImportantQuestions(@HeaderMap Map<String, String> headers, @Query("page") Long page, @Query("pageSize") Long pageSize);

    /**
     * A raw OkHttp RequestBody bypasses the converter, so the caller decides its bytes and content
     * type; classId and studentId fill the path.
     */
    @PUT("/api/v2/teacher/classes/{classId}/users/{studentId}/nick-name")
    Call<ResponseMessage> updateStudentNickName(@HeaderMap Map<String, String> headers, @Path("classId") Long classId, @Path("studentId") Long studentId, @Body RequestBody nickNameRequest);

    @DELETE("/api/v2/teacher/works/{work-id}/students/{student-id}/questions/{question-id}/starred")
    Call<ResponseMessage> deleteStarredQuestion(@HeaderMap Map<String, String> headers, @Path("work-id") Long workId, @Path("student-id") Long studentId, @Path("question-id") Long questionId);

    /**
     * Every filter is a boxed type, so passing null drops that parameter; if all are null, only
     * the headers shape the request.
     */
    @GET("/api/v2/teacher/books")
    Call<ResponsePageMessage<TemplateBookCollectionDTO>> listBooks(@HeaderMap Map<String, String> headers,
                                                                   @Query("gradeId") Long gradeId,
                                                                   @Query("keyword") String keyword,
                                                                   @Query("page") Long page,
                                                                   @Query("pageSize") Long pageSize,
                                                                   @Query("subjectId") Integer subjectId);

    /**
     * startTime and endTime are sent exactly as given after URL encoding, because Retrofit does no
     * date formatting; paging results come in a PageResult inside ResponseMessage.
     */
    @GET("/api/v2/teacher/work-situations")
    Call<ResponseMessage<PageResult<WorkDTO>>> listWorkSituations(@HeaderMap Map<String, String> headers,
                                                                  @Query("classId") Long classId,
                                                                  @Query("endTime") String endTime,
                                                                  @Query("page") Long page,
                                                                  @Query("pageSize") Long pageSize,
                                                                  @Query("startTime") String startTime);


    /**
     * The mobile number is a URL-encoded path segment; getSmsCode uses the same scheme without the
     * trailing register segment.
     */
    @GET("/api/sms/code/{mobile}/register")
    Call<ResponseMessage<Object>> getRegisterSmsCode(@HeaderMap Map<String, String> headers, @Path("mobile") String mobile);

    /**
     * Area ids are strings here, although most ids in this interface are Longs; null filters are
     * omitted from the query.
     */
    @GET("/api/v2/teacher/temporary-schools")
    Call<ResponseMessage<List<TemporarySchool>>> listTemporarySchools(@HeaderMap Map<String, String> headers,
                                                                      @Query("cityId") String cityId,
                                                                      @Query("districtId") String districtId,
                                                                      @Query("keyword") String keyword,
                                                                      @Query("provinceId") String provinceId);

    /**
     * The List<Long> itself is the body, serialized by the configured converter; the reply's data
     * is untyped.
     */
    @POST("/api/v2/teacher/works/actions/create-id")
    Call<ResponseMessage> createWorkId(@HeaderMap Map<String, String> headers, @Body List<Long> teacherClassIdList);

    @GET("/api/base-data/list-all-subjects")
    Call<ResponseMessage<List<SubjectDTO>>> listAllSubjects(@HeaderMap Map<String, String> headers);

    @HTTP(method = "DELETE", path = "/api/v2/teacher/classes/join-apply", hasBody = true)
    Call<ResponseMessage> deleteJoinApply(@HeaderMap Map<String, String> headers, @Body RequestClassId requestClassId);

    /**
     * Posts the code for checking and, unlike verifyMobileAndCode, decodes the reply data as a
     * String.
     */
    @POST("/api/sms/code/verify")
    Call<ResponseMessage<String>> verifySmsCode(@HeaderMap Map<String, String> headers, @Body RequestVerifySmsCode requestVerifySmsCode);

    /**
     * Adds with POST; deleteFavoriteQuestion sends the same V2Example shape to the same path with
     * DELETE.
     */
    @POST("/api/v2/teacher/questions/favorite")
    Call<ResponseMessage> addFavoriteQuestion(@HeaderMap Map<String, String> headers, @Body V2Example v2Example);

    /**
     * Pairs with deleteImportantQuestion, which sends the same body type to the same path using a
     * DELETE.
     */
    @POST("/api/v2/teacher/questions/important")
    Call<ResponseMessage> sendExampleQuestion(@HeaderMap Map<String, String> headers, @Body V2Example v2Example);

    /**
     * Uses the same path as GuardianApi.fetchBoundGuardians, but this variant sends headers and
     * decodes GuardianDTO items.
     */
    @GET("/api/v2/teacher/classes/{classId}/users/actions/student-binding-guardians/{studentId}")
    Call<ResponseMessage<List<GuardianDTO>>> getBindingGuardians(@HeaderMap Map<String, String> headers, @Path("classId") Long classId, @Path("studentId") Long studentId);

    /**
     * userId fills the path, so each call removes a single user.
     */
    @DELETE("/api/v2/teacher/classes/{classId}/users/{userId}")
    Call<ResponseMessage> removeClassUser(@HeaderMap Map<String, String> headers, @Path("classId") Long classId, @Path("userId") Long userId);

    @POST("/api/v2/teacher/works/{work-id}/students/{student-id}/questions/{question-id}/starred")
    Call<ResponseMessage> starQuestion(@HeaderMap Map<String, String> headers,
                                       @Path("work-id") Long workId, @Path("student-id") Long studentId, @Path("question-id") Long questionId);

    @GET("/api/common/agreements/{app}")
    Call<ResponseMessage<List<AgreementRowOfUser>>> listAgreements(@HeaderMap Map<String, String> headers, @Path("app") String app);

    /**
     * Returns the same V2ClassWork list type as listClassesWithWorkSituations and listWorks, from
     * a GET on the simple class path.
     */
    @GET("/api/v2/teacher/classes/simple/all")
    Call<ResponseMessage<List<V2ClassWork>>> listSimpleClasses(@HeaderMap Map<String, String> headers);

    @HTTP(method = "DELETE", path = "/api/v2/teacher/questions/important", hasBody = true)
    Call<ResponseMessage> deleteImportantQuestion(@HeaderMap Map<String, String> headers, @Body V2Example v2Example);

    /**
     * Returns full detail of one work as V2TeacherWorkDetail; getWorkSituation uses the
     * work-situations path and returns V2TeacherWork instead.
     */
    @GET("/api/v2/teacher/works/{workId}")
    Call<ResponseMessage<V2TeacherWorkDetail>> getWorkDetail(@HeaderMap Map<String, String> headers, @Path("workId") Long workId);

    @GET("/api/v2/teacher/work-situations/{workId}/students/{studentId}")
    Call<ResponseMessage<V2StudentWork>> getStudentWork(@HeaderMap Map<String, String> headers, @Path("workId") Long workId, @Path("studentId") Long studentId);

    /**
     * A DELETE with no body: the code value travels as a query parameter and is left out when
     * null.
     */
    @DELETE("/api/v2/teacher/user")
    Call<ResponseMessage> deleteUser(@HeaderMap Map<String, String> headers, @Query("code") String code);

    @GET("/api/v2/teacher/works")
    Call<ResponseMessage<List<V2ClassWork>>> listWorks(@HeaderMap Map<String, String> headers);

    /**
     * The book id is a path segment here, while favoriteBook sends its id in a body.
     */
    @DELETE("/api/v2/teacher/books/favorite/{bookId}")
    Call<ResponseMessage> deleteFavoriteBook(@HeaderMap Map<String, String> headers, @Path("bookId") Long bookId);

    /**
     * Paged like listImportantQuestions, with the same ResponsePageMessage of ExampleQuestionDTO.
     */
    @GET("/api/v2/teacher/questions/favorite")
    Call<ResponsePageMessage<ExampleQuestionDTO>> listFavoriteQuestions(@HeaderMap Map<String, String> headers, @Query("page") Long page, @Query("pageSize") Long pageSize);

    @GET("/api/sms/code/{mobile}")
    Call<ResponseMessage<String>> getSmsCode(@HeaderMap Map<String, String> headers, @Path("mobile") String mobile);

    @GET("/api/v2/teacher/user")
    Call<ResponseMessage<TeacherDTO>> getUser(@HeaderMap Map<String, String> headers);

    /**
     * Note the path prefix: works/{workId}/students returns V2TeacherStudentWork, while
     * getWorkStatistics uses work-situations/{workId}/students and returns WorkStatisticsDTO.
     */
    @GET("/api/v2/teacher/works/{workId}/students")
    Call<ResponseMessage<V2TeacherStudentWork>> getWorkStudents(@HeaderMap Map<String, String> headers, @Path("workId") Long workId);

    /**
     * Sits under a separate query prefix; both ids fill hyphenated placeholders, and a null id
     * makes Retrofit throw before sending.
     */
    @GET("/api/v2/teacher/query/works/{work-id}/questions/{question-id}")
    Call<ResponseMessage<V2TeacherWorkQuestionDetail>> getQuestionDetail(@HeaderMap Map<String, String> headers,
                                                                         @Path("work-id") Long workId,
                                                                         @Path("question-id") Long questionId);

    /**
     * A POST without a body; the registration id travels in the query string and is omitted when
     * null.
     */
    @POST("/api/jpush/update-registration-id")
    Call<ResponseMessage> updateJpushRegistrationId(@HeaderMap Map<String, String> headers, @Query("registrationId") String registrationId);

    /**
     * Takes no parameters and the whole path is fixed, so only the headers vary between calls.
     */
    @GET("/api/file/app-version/3")
    Call<ResponseMessage<AppVersionDTO>> getAppVersion(@HeaderMap Map<String, String> headers);

    @GET("/api/v2/teacher/work-situations/{workId}/students")
    Call<ResponseMessage<WorkStatisticsDTO>> getWorkStatistics(@HeaderMap Map<String, String> headers, @Path("workId") Long workId);

    @GET("/api/area")
    Call<ResponseMessage<List<AreaProvince>>> listAreas(@HeaderMap Map<String, String> headers);

    /**
     * Removes a whole class by its path id; removeClassUser removes one member under the same
     * class path.
     */
    @DELETE("/api/v2/teacher/classes/{classId}")
    Call<ResponseMessage> deleteClass(@HeaderMap Map<String, String> headers, @Path("classId") Long classId);

    /**
     * Role codes come back as a list of Byte values.
     */
    @GET("/api/v2/teacher/auth/roles")
    Call<ResponseMessage<List<Byte>>> listRoles(@HeaderMap Map<String, String> headers);

    @DELETE("/api/v2/teacher/works/{workId}")
    Call<ResponseMessage> deleteWork(@HeaderMap Map<String, String> headers, @Path("workId") Long workId);

    /**
     * Logout sends only the header map, with no body, path value or query.
     */
    @DELETE("/api/v2/teacher/auth/logout")
    Call<ResponseMessage> logout(@HeaderMap Map<String, String> headers);

    @GET("/api/v2/teacher/books/{bookId}")
    Call<ResponseMessage<TemplateBookCollectionDTO>> getBook(@HeaderMap Map<String, String> headers, @Path("bookId") Long bookId);

    /**
     * Has no phase filter, unlike listGrades; both decode GradeBean lists.
     */
    @GET("/api/base-data/list-all-grades")
    Call<ResponseMessage<List<GradeBean>>> listAllGrades(@HeaderMap Map<String, String> headers);

    @GET("/api/base-data/subjects-support-of-school-type/{type}")
    Call<ResponseMessage<List<SubjectDTO>>> listSubjectsBySchoolType(@HeaderMap Map<String, String> headers, @Path("type") Long type);

    @GET("/api/v2/teacher/classes")
    Call<ResponseMessage<List<TeacherClassDTO>>> listClasses(@HeaderMap Map<String, String> headers);

    /**
     * The members of one class come back as a single ClassUsersDTO, not a list.
     */
    @GET("/api/v2/teacher/classes/{classId}/users")
    Call<ResponseMessage<ClassUsersDTO>> listClassUsers(@HeaderMap Map<String, String> headers, @Path("classId") Long classId);

    /**
     * Returns favorite books as a flat, unpaged list, unlike listBooks, which pages
     * TemplateBookCollectionDTO results.
     */
    @GET("/api/v2/teacher/books/favorite")
    Call<ResponseMessage<List<TemplateBookCollectionDTO>>> listFavoriteBooks(@HeaderMap Map<String, String> headers);

    /**
     * Uses work-situations/{workId} without the students suffix; getWorkStatistics adds /students
     * and returns WorkStatisticsDTO.
     */
    @GET("/api/v2/teacher/work-situations/{workId}")
    Call<ResponseMessage<V2TeacherWork>> getWorkSituation(@HeaderMap Map<String, String> headers, @Path("workId") Long workId);

}
