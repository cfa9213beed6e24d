/*
 * Wraps a Retrofit TeacherApi proxy so that each server call is one method. Each method builds
 * headers through AppConfig, calls the matching endpoint and enqueues it asynchronously, adapting
 * the caller's ApiCallback or PagedListCallback through toMessageCallback or toPageCallback. Most
 * methods first read the stored TokenInfo and stop when none exists. The login, registration, SMS,
 * password recovery, upload, version and area calls build their headers without a token. A static
 * initializer builds one shared OkHttpClient and a Retrofit builder whose Gson converter uses the
 * same date pattern as formatDate, and each constructed instance sets the base URL from AppConfig
 * and creates its proxy.
 */
package app.http;

import android.text.TextUtils;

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
import com.teltator.teacher.basemodule.global.TokenInfo;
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.AppConfig;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps the Retrofit proxy per instance and the HTTP stack in static fields, so all instances send
 * their requests through the same OkHttpClient and converter.
 */
public class ApiClient {

    /**
     * Proxy bound to the base URL that AppConfig.apiBaseUrl held when this instance was
     * constructed; changing that setting later does not redirect calls made through an existing
     * instance.
     */
    public TeacherApi api;

    /**
     * Built once in the static initializer by createHttpClient and handed to retrofitBuilder, so
     * every instance's requests share this client and its 10-second timeouts.
     */
    public static OkHttpClient okHttpClient;

    /**
     * Shared builder without a base URL until a constructor sets one; each construction overwrites
     * the URL on this same builder before building.
     */
    public static Retrofit.Builder retrofitBuilder;

    public static boolean enabled = true;

    /**
     * Assigned in the static initializer with body-level logging routed through HttpLogger.
     */
    public static final HttpLoggingInterceptor logInterceptor;

    /**
     * Declared before the static block, so Java initializes it first and it is non-null when the
     * block passes it to GsonConverterFactory. The same pattern string appears in formatDate, so
     * request bodies and formatDate render dates alike. The "+08:00" part contains no pattern
     * letters, so it is written literally and never computed from a time zone.
     */
    public static final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss+08:00")
            .create();

    /**
     * Returns null for a null date instead of throwing. A fresh SimpleDateFormat is made on each
     * call, so no formatter object is shared between callers. The hour fields come from the
     * formatter's default time zone while the "+08:00" suffix stays fixed text.
     */
    public static String formatDate(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+08:00");
        return dateFormat.format(date);
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * Slot filled lazily by getInstance. The public constructor can still create more instances,
     * and each of those builds its own proxy.
     */
    public static ApiClient instance;

    /**
     * The first call creates the instance and every later call returns that same object. Calling
     * this static method also runs class initialization if it has not happened yet, which builds
     * the HTTP stack.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Class initialization has already built retrofitBuilder before any constructor runs.
     * Retrofit's baseUrl throws IllegalArgumentException when the URL's path does not end in '/',
     * so a malformed AppConfig.apiBaseUrl makes construction, and therefore getInstance, fail.
     */
    public ApiClient() {
        this.api = retrofitBuilder
                .baseUrl(AppConfig.apiBaseUrl)
                .build()
                .create(TeacherApi.class);
    }

    /**
     * When no token is stored this calls onComplete instead of returning silently, so a caller
     * waiting for completion is still released. The same holds for the three fetch methods that
     * follow and for updateJpushRegistrationId. arg goes unchanged to listSubjectsBySchoolType.
     */
    public void fetchSubjects(Long arg, ApiCallback<List<SubjectDTO>> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            message.onComplete();
        } else {
            api.listSubjectsBySchoolType(AppConfig.buildHeaders(tokenInfo.getToken()),
                    arg).enqueue(toMessageCallback(message));
        }
    }

    /**
     * Same no-token handling as fetchSubjects; eId is passed unchanged as the listGrades argument.
     */
    public void fetchGrades(Long eId, ApiCallback<List<GradeBean>> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            message.onComplete();
        } else {
            api.listGrades(AppConfig.buildHeaders(tokenInfo.getToken()),
                    eId).enqueue(toMessageCallback(message));
        }
    }

    /**
     * Takes no filter argument; only the auth headers are sent.
     */
    public void fetchAllSubjects(ApiCallback<List<SubjectDTO>> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            message.onComplete();
        } else {
            api.listAllSubjects(AppConfig.buildHeaders(tokenInfo.getToken()))
                    .enqueue(toMessageCallback(message));
        }
    }

    /**
     * Counterpart of fetchAllSubjects for grades, with the same onComplete call when no token is
     * stored.
     */
    public void fetchAllGrades(ApiCallback<List<GradeBean>> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            message.onComplete();
        } else {
            api.listAllGrades(AppConfig.buildHeaders(tokenInfo.getToken())).
                    enqueue(toMessageCallback(message));
        }
    }

    /**
     * No TokenInfo lookup here: headers are built with null, so the upload is attempted even when
     * no session is stored.
     */
    public void uploadFile(final MultipartBody.Part filePart, final ApiCallback<UploadFileResultDTO> message) {
        api.uploadFile(AppConfig.buildHeaders(null), filePart)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Sends the ids as a parameter map, and param3 lands under exactly one key. For example,
     * param1 = 5 and param3 = 42 give {type: 5, userId: param2, workId: 42}, while param1 = 3
     * gives togetherId: 42 instead. Comparing the Byte with 5 unboxes it, so a null param1 throws
     * NullPointerException before any request is made.
     */
    public void uploadFileForWork(final MultipartBody.Part filePart, Byte param1, Long param2, Long param3, final ApiCallback<UploadFileResultDTO> message) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", param1);
        params.put("userId", param2);
        // type 5 is keyed by work id, every other type by together id
        if (param1 == 5) {
            params.put("workId", param3);
        } else {
            params.put("togetherId", param3);
        }
        api.uploadFileWithParams(AppConfig.buildHeaders(null), filePart, params)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Unlike uploadFileForWork, both workId and togetherId are passed as separate arguments, and
     * the caller decides which one to fill.
     */
    public void uploadFileWithIds(final MultipartBody.Part filePart, Byte type, Long userId, Long workId, Long togetherId, final ApiCallback<UploadFileResultDTO> message) {
        api.uploadFileV2(AppConfig.buildHeaders(null), filePart, type, userId, workId, togetherId)
                .enqueue(toMessageCallback(message));
    }

    /**
     * From here on, most token-guarded methods simply return when no TokenInfo is stored. The
     * callback is then never invoked, so no success, failure or completion reaches the caller.
     */
    public void listRoles(final ApiCallback<List<Byte>> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.listRoles(AppConfig.buildHeaders(tokenInfo.getToken()))
                .enqueue(toMessageCallback(message));
    }

    /**
     * arg is handed unchanged to listClassUsers as its single path or query value.
     */
    public void fetchClassMembers(Long arg, final ApiCallback<ClassUsersDTO> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.listClassUsers(AppConfig.buildHeaders(tokenInfo.getToken()), arg)
                .enqueue(toMessageCallback(message));
    }

    /**
     * The callback is raw, so the response payload type is unchecked at compile time.
     */
    public void deleteFavoriteBook(Long param, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.deleteFavoriteBook(AppConfig.buildHeaders(tokenInfo.getToken()), param)
                .enqueue(toMessageCallback(message));
    }

    /**
     * The RequestClassCode object is passed whole to the endpoint rather than unpacked here.
     */
    public void fetchClassByCode(RequestClassCode code, final ApiCallback<ClassDTO> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.getClassByCode(AppConfig.buildHeaders(tokenInfo.getToken()), code)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Reorders arguments on the way to listBooks: arg3 (the Integer) moves to the end. For
     * example, the values (1, "x", 2, 3L, 4L) reach listBooks as (1, "x", 3L, 4L, 2). The response
     * goes through toPageCallback because this endpoint returns a paged message.
     */
    public void fetchTemplateBooks(Long arg1, String arg2, Integer arg3, Long arg4, Long arg5, final PagedListCallback<TemplateBookCollectionDTO> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.listBooks(AppConfig.buildHeaders(tokenInfo.getToken()), arg1, arg2, arg4, arg5, arg3)
                .enqueue(toPageCallback(message));
    }

    /**
     * Works both signed in and signed out. The token is used only when TokenInfo exists and its
     * token is non-empty, so an empty string is treated like a missing session.
     */
    public void listAgreements(String eid, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();

        String token = null;
        if (tokenInfo != null && !TextUtils.isEmpty(tokenInfo.getToken())) {
            token = tokenInfo.getToken();
        }
        // A header map is built in both cases, so the request is always sent, with null given to
        // buildHeaders when no usable token exists.
        Map<String, String> headers = AppConfig.buildHeaders(token);
        api.listAgreements(headers, eid)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Takes the same RequestClassId body type as deleteJoinApply but targets the
     * deleteUnpassedJoinApply endpoint.
     */
    public void deleteUnpassedJoinApply(RequestClassId id, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.deleteUnpassedJoinApply(AppConfig.buildHeaders(tokenInfo.getToken()), id)
                .enqueue(toMessageCallback(message));
    }

    public void deleteJoinApply(RequestClassId id, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.deleteJoinApply(AppConfig.buildHeaders(tokenInfo.getToken()), id)
                .enqueue(toMessageCallback(message));
    }

    /**
     * The list of ids is sent as the request argument as-is; an empty list is not checked for
     * here.
     */
    public void createWorkId(List<Long> param, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.createWorkId(AppConfig.buildHeaders(tokenInfo.getToken()), param)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Returns the full favourite list through toMessageCallback, not a paged result.
     */
    public void listFavoriteBooks(final ApiCallback<List<TemplateBookCollectionDTO>> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.listFavoriteBooks(AppConfig.buildHeaders(tokenInfo.getToken()))
                .enqueue(toMessageCallback(message));
    }

    public void favoriteBook(RequestBookId id, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.favoriteBook(AppConfig.buildHeaders(tokenInfo.getToken()),
                id).enqueue(toMessageCallback(message));
    }

    /**
     * Sends the school parameters to applyTemporarySchool.
     */
    public void createTemporarySchool(CreateTemporarySchoolParam param, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.applyTemporarySchool(AppConfig.buildHeaders(tokenInfo.getToken()), param)
                .enqueue(toMessageCallback(message));
    }

    /**
     * With no stored token this returns without calling the endpoint or the callback.
     */
    public void logout(final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.logout(AppConfig.buildHeaders(tokenInfo.getToken()))
                .enqueue(toMessageCallback(message));
    }

    /**
     * Reads the signed-in teacher through getUser using the stored token.
     */
    public void fetchCurrentTeacher(final ApiCallback<TeacherDTO> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.getUser(AppConfig.buildHeaders(tokenInfo.getToken()))
                .enqueue(toMessageCallback(message));
    }

    /**
     * Needs no session: headers are built with null so the code can be requested before sign-in.
     */
    public void getSmsCode(String mobile, final ApiCallback<String> message) {
        api.getSmsCode(AppConfig.buildHeaders(null), mobile)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Sent with token-less headers; the returned UserLoginDTO comes back through the message
     * callback.
     */
    public void loginUser(RequestTeacherUserLogin data, final ApiCallback<UserLoginDTO> message) {
        api.login(AppConfig.buildHeaders(null), data)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Same token-less header handling as loginUser, with the register endpoint.
     */
    public void registerUser(RequestTeacherUserRegister register, final ApiCallback<UserLoginDTO> message) {
        api.register(AppConfig.buildHeaders(null), register)
                .enqueue(toMessageCallback(message));
    }

    /**
     * The created class comes back as a TeacherClassDTO.
     */
    public void createClass(V2ClassCreate create, final ApiCallback<TeacherClassDTO> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.createClass(AppConfig.buildHeaders(tokenInfo.getToken()), create)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Passes the transfer request body unchanged to transferClass.
     */
    public void transferClass(RequestTeacherClassTransfer transfer, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.transferClass(AppConfig.buildHeaders(tokenInfo.getToken()), transfer)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Forwards the join request to applyJoinClass.
     */
    public void joinClass(RequestTeacherClassJoin request, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.applyJoinClass(AppConfig.buildHeaders(tokenInfo.getToken()), request)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Forwards the status request unchanged to setClassFreeStatus.
     */
    public void setClassFreeStatus(RequestTeacherClassFreeStatusSet classFreeStatusRequest, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.setClassFreeStatus(AppConfig.buildHeaders(tokenInfo.getToken()), classFreeStatusRequest)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Token-less; the account object is sent to forgetPassword and a TeacherDTO is expected back.
     */
    public void forgetPassword(RequestTeacherAccount account, final ApiCallback<TeacherDTO> message) {
        api.forgetPassword(AppConfig.buildHeaders(null), account)
                .enqueue(toMessageCallback(message));
    }

    /**
     * arg is passed unchanged as the getWorkStatistics argument.
     */
    public void fetchWorkStatistics(Long arg, final ApiCallback<WorkStatisticsDTO> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.getWorkStatistics(AppConfig.buildHeaders(tokenInfo.getToken()), arg)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Token-less, like the other password-recovery calls.
     */
    public void refreshPassword(RequestRefreshPassword refreshPassword, final ApiCallback message) {
        api.refreshPassword(AppConfig.buildHeaders(null), refreshPassword)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Sends the avatar request to updateAvatar.
     */
    public void resetAvatarUrl(RequestTeacherUserResetAvatarUrl resetAvatarUrl, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.updateAvatar(AppConfig.buildHeaders(tokenInfo.getToken()), resetAvatarUrl)
                .enqueue(toMessageCallback(message));
    }

    /**
     * The mobile string is sent alongside the stored token's headers.
     */
    public void deleteUser(String mobile, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.deleteUser(AppConfig.buildHeaders(tokenInfo.getToken()), mobile)
                .enqueue(toMessageCallback(message));
    }

    /**
     * The updated TeacherDTO comes back through the callback.
     */
    public void updateTeacherName(RequestName name, final ApiCallback<TeacherDTO> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.updateUserName(AppConfig.buildHeaders(tokenInfo.getToken()), name)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Adapts a PagedListCallback to the Retrofit callback type for ResponsePageMessage and hands
     * this client to the adapter.
     */
    public final <T> Callback<ResponsePageMessage<T>> toPageCallback(PagedListCallback<T> message) {
        return new PageResponseCallback<T>(this, message);
    }

    /**
     * Token-less like getSmsCode but on the registration endpoint, with an Object payload type.
     */
    public void getRegisterSmsCode(String mobile, final ApiCallback<Object> message) {
        api.getRegisterSmsCode(AppConfig.buildHeaders(null), mobile)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Forwards the mobile-change request to updateMobile.
     */
    public void resetMobile(RequestTeacherUserResetMobile resetMobile, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.updateMobile(AppConfig.buildHeaders(tokenInfo.getToken()), resetMobile)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Requires a stored token, unlike refreshPassword and forgetPassword.
     */
    public void resetPassword(RequestUserResetPassword resetPassword, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.resetPassword(AppConfig.buildHeaders(tokenInfo.getToken()), resetPassword)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Same request type as verifySmsCode but sent to verifyMobileAndCode; both are token-less.
     */
    public void verifyMobileAndCode(RequestVerifySmsCode verifySmsCode, final ApiCallback message) {
        api.verifyMobileAndCode(AppConfig.buildHeaders(null), verifySmsCode)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Sends the code check to verifySmsCode with token-less headers.
     */
    public void verifySmsCode(RequestVerifySmsCode verifySmsCode, final ApiCallback message) {
        api.verifySmsCode(AppConfig.buildHeaders(null), verifySmsCode)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Token-less, so the version check also works before sign-in.
     */
    public void fetchAppVersion(final ApiCallback<AppVersionDTO> message) {
        api.getAppVersion(AppConfig.buildHeaders(null))
                .enqueue(toMessageCallback(message));
    }

    /**
     * Token-less; the area list is returned whole.
     */
    public void fetchAreaProvinces(final ApiCallback<List<AreaProvince>> message) {
        api.listAreas(AppConfig.buildHeaders(null))
                .enqueue(toMessageCallback(message));
    }

    /**
     * The four strings are forwarded in the same order to listTemporarySchools.
     */
    public void fetchTemporarySchools(String arg1, String arg2, String arg3, String arg4, final ApiCallback<List<TemporarySchool>> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.listTemporarySchools(AppConfig.buildHeaders(tokenInfo.getToken()), arg1, arg2, arg3, arg4)
                .enqueue(toMessageCallback(message));
    }

    /**
     * arg1 and arg2 are forwarded in order, and the response is adapted as a paged message.
     */
    public void listFavoriteQuestions(Long arg1, Long arg2, final PagedListCallback<ExampleQuestionDTO> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.listFavoriteQuestions(AppConfig.buildHeaders(tokenInfo.getToken()), arg1, arg2)
                .enqueue(toPageCallback(message));
    }

    /**
     * arg1 is sent as a separate argument next to the RequestTeacherClassUsersOptional body.
     */
    public void updateClassUsersApplication(Long arg1, RequestTeacherClassUsersOptional bar, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.updateClassUsersApplication(AppConfig.buildHeaders(tokenInfo.getToken()), arg1, bar)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Wraps the bare classId in a RequestCreateClassInvitation so the endpoint receives an object
     * body.
     */
    public void createClassInvitation(Long classId, final ApiCallback<CreateClassInvitationResult> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        RequestCreateClassInvitation request = new RequestCreateClassInvitation();
        request.classId = classId;
        api.createClassInvitation(AppConfig.buildHeaders(tokenInfo.getToken()), request)
        .enqueue(toMessageCallback(message));
    }

    /**
     * Both ids are forwarded in order to removeClassUser.
     */
    public void removeClassUser(Long arg1, Long arg2, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.removeClassUser(AppConfig.buildHeaders(tokenInfo.getToken()), arg1, arg2)
                .enqueue(toMessageCallback(message));
    }

    /**
     * The id travels as its own argument, while newName is wrapped in a RequestReClassName body.
     */
    public void renameClass(Long id, String newName, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        RequestReClassName request = new RequestReClassName(newName);
        api.renameClass(AppConfig.buildHeaders(tokenInfo.getToken()),
                id, request).enqueue(toMessageCallback(message));
    }

    /**
     * Returns List<V2ClassWork> like fetchClassWorkList and listWorks, but reads the
     * listSimpleClasses endpoint.
     */
    public void fetchClassWorks(final ApiCallback<List<V2ClassWork>> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.listSimpleClasses(AppConfig.buildHeaders(tokenInfo.getToken()))
                .enqueue(toMessageCallback(message));
    }

    /**
     * arg is passed to getWorkSituation.
     */
    public void fetchTeacherWork(Long arg, final ApiCallback<V2TeacherWork> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.getWorkSituation(AppConfig.buildHeaders(tokenInfo.getToken()), arg)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Pages through important questions with page forwarded unchanged, and adapts the reply as a
     * paged message.
     */
    public void listImportantQuestions(Long id, Long page, final PagedListCallback<ExampleQuestionDTO> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.listImportantQuestions(AppConfig.buildHeaders(tokenInfo.getToken()), id, page)
                .enqueue(toPageCallback(message));
    }

    /**
     * Forwards id, submitTime and commitTime in order to deleteStarredQuestion.
     */
    public void deleteStarredQuestion(Long id, Long submitTime, Long commitTime, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.deleteStarredQuestion(AppConfig.buildHeaders(tokenInfo.getToken()), id, submitTime, commitTime)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Each V2Example-based call (delete favourite, delete important, add favourite, send) passes
     * the example object unchanged.
     */
    public void deleteFavoriteQuestion(V2Example example, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.deleteFavoriteQuestion(AppConfig.buildHeaders(tokenInfo.getToken()), example)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Targets deleteImportantQuestion with the same V2Example body shape.
     */
    public void deleteImportantQuestion(V2Example example, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.deleteImportantQuestion(AppConfig.buildHeaders(tokenInfo.getToken()), example)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Adds the example as a favourite through addFavoriteQuestion.
     */
    public void addFavoriteQuestion(V2Example example, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.addFavoriteQuestion(AppConfig.buildHeaders(tokenInfo.getToken()), example)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Sends the example through sendExampleQuestion.
     */
    public void sendExample(V2Example example, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.sendExampleQuestion(AppConfig.buildHeaders(tokenInfo.getToken()), example)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Forwards the duplicate request to duplicateWork.
     */
    public void duplicateWork(V2WorkDuplicate example, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.duplicateWork(AppConfig.buildHeaders(tokenInfo.getToken()), example)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Forwards the creation request to createWork.
     */
    public void createWork(V2WorkCreate example, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.createWork(AppConfig.buildHeaders(tokenInfo.getToken()), example)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Forwards the update request to updateWork.
     */
    public void updateWork(V2RequestTeacherWorkUpdate example, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.updateWork(AppConfig.buildHeaders(tokenInfo.getToken()), example)
                .enqueue(toMessageCallback(message));
    }

    /**
     * arg is passed unchanged to getWorkStudents.
     */
    public void fetchTeacherStudentWork(Long arg, final ApiCallback<V2TeacherStudentWork> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.getWorkStudents(AppConfig.buildHeaders(tokenInfo.getToken()), arg)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Wrapping desc in a text/plain RequestBody makes Retrofit send it as raw text. It bypasses
     * the Gson converter, which would otherwise serialize a String as a quoted JSON string.
     */
    public void updateStudentNickName(Long id, Long userId, String desc, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), desc);
        api.updateStudentNickName(AppConfig.buildHeaders(tokenInfo.getToken()), id, userId, requestBody)
                .enqueue(toMessageCallback(message));
    }

    /**
     * The V2WorkId object is sent as the finishWork body.
     */
    public void finishWork(V2WorkId workId, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.finishWork(AppConfig.buildHeaders(tokenInfo.getToken()), workId)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Same result type as fetchClassWorks, but reads listClassesWithWorkSituations.
     */
    public void fetchClassWorkList(final ApiCallback<List<V2ClassWork>> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.listClassesWithWorkSituations(AppConfig.buildHeaders(tokenInfo.getToken()))
                .enqueue(toMessageCallback(message));
    }

    /**
     * The feedback request is sent unchanged to createFeedback.
     */
    public void createFeedback(RequestFeedbackCreate feedbackCreate, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.createFeedback(AppConfig.buildHeaders(tokenInfo.getToken()), feedbackCreate)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Sends the missing-book report to createBookMissingFeedback.
     */
    public void createBookMissingFeedback(RequestFeedbackBookMissingCreate request, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.createBookMissingFeedback(AppConfig.buildHeaders(tokenInfo.getToken()), request)
                .enqueue(toMessageCallback(message));
    }

    /**
     * The id is passed unchanged to deleteWork.
     */
    public void deleteWork(Long id, final ApiCallback msg) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.deleteWork(AppConfig.buildHeaders(tokenInfo.getToken()), id)
                .enqueue(toMessageCallback(msg));
    }

    /**
     * Reorders arguments: arg1 moves to the end of the listWorkSituations call. For example, (7,
     * "a", "b", 1L, 2L) reaches the endpoint as (7, "b", 1L, 2L, "a"). The result is a PageResult
     * inside a normal message, so toMessageCallback is used rather than toPageCallback.
     */
    public void fetchWorkPage(Long id, String arg1, String arg2, Long arg3, Long arg4, final ApiCallback<PageResult<WorkDTO>> msg) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.listWorkSituations(AppConfig.buildHeaders(tokenInfo.getToken()), id, arg2, arg3, arg4, arg1)
                .enqueue(toMessageCallback(msg));
    }

    /**
     * Forwards id, submitWorkId and commitWorkId in order to starQuestion.
     */
    public void starQuestion(Long id, Long submitWorkId, Long commitWorkId, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.starQuestion(AppConfig.buildHeaders(tokenInfo.getToken()), id, submitWorkId, commitWorkId)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Third method returning List<V2ClassWork>, backed by the listWorks endpoint.
     */
    public void listWorks(final ApiCallback<List<V2ClassWork>> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.listWorks(AppConfig.buildHeaders(tokenInfo.getToken()))
                .enqueue(toMessageCallback(message));
    }

    /**
     * classId and arg are forwarded in order to getBindingGuardians.
     */
    public void fetchGuardians(Long classId, Long arg, final ApiCallback<List<GuardianDTO>> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.getBindingGuardians(AppConfig.buildHeaders(tokenInfo.getToken()), classId, arg)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Fetches the teacher's classes through listClasses.
     */
    public void fetchTeacherClasses(final ApiCallback<List<TeacherClassDTO>> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.listClasses(AppConfig.buildHeaders(tokenInfo.getToken()))
                .enqueue(toMessageCallback(message));
    }

    /**
     * arg is passed unchanged to getWorkDetail.
     */
    public void fetchTeacherWorkDetail(Long arg, final ApiCallback<V2TeacherWorkDetail> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.getWorkDetail(AppConfig.buildHeaders(tokenInfo.getToken()), arg)
                .enqueue(toMessageCallback(message));
    }

    /**
     * The string passed as userId is what updateJpushRegistrationId receives. Without a token the
     * callback gets onComplete and the request is skipped.
     */
    public void updateJpushRegistrationId(String userId, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            message.onComplete();
            return;
        }
        api.updateJpushRegistrationId(AppConfig.buildHeaders(tokenInfo.getToken()), userId)
                .enqueue(toMessageCallback(message));
    }

    /**
     * arg and param are forwarded in order to getQuestionDetail.
     */
    public void fetchWorkQuestionDetail(Long arg, Long param, final ApiCallback<V2TeacherWorkQuestionDetail> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.getQuestionDetail(AppConfig.buildHeaders(tokenInfo.getToken()), arg, param)
                .enqueue(toMessageCallback(message));
    }

    /**
     * The class id goes to deleteClass; the result type is unchecked because the callback is raw.
     */
    public void deleteClass(Long arg, final ApiCallback message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.deleteClass(AppConfig.buildHeaders(tokenInfo.getToken()), arg)
                .enqueue(toMessageCallback(message));
    }

    /**
     * arg is passed to getBook, and one collection comes back.
     */
    public void fetchTemplateBook(Long arg, final ApiCallback<TemplateBookCollectionDTO> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.getBook(AppConfig.buildHeaders(tokenInfo.getToken()), arg)
                .enqueue(toMessageCallback(message));
    }

    /**
     * arg and param are forwarded in order to getStudentWork.
     */
    public void fetchStudentWork(Long arg, Long param, final ApiCallback<V2StudentWork> message) {
        TokenInfo tokenInfo = AppConfig.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }
        api.getStudentWork(AppConfig.buildHeaders(tokenInfo.getToken()), arg, param)
                .enqueue(toMessageCallback(message));
    }

    /**
     * Connect, read and write are each limited to 10 seconds. A stalled request therefore ends
     * with a timeout once one of those phases exceeds that limit.
     */
    public static OkHttpClient createHttpClient() {
        OkHttpClient.Builder result = new OkHttpClient.Builder();
        result.connectTimeout(10, TimeUnit.SECONDS);
        result.readTimeout(10, TimeUnit.SECONDS);
        result.writeTimeout(10, TimeUnit.SECONDS);
        return result.build();
    }

    /**
     * Adapts an ApiCallback to the Retrofit callback type for ResponseMessage and hands this
     * client to the adapter. Almost every request method here goes through it.
     */
    public final <T> Callback<ResponseMessage<T>> toMessageCallback(ApiCallback<T> message) {
        return new ApiResponseCallback<T>(this, message);
    }

    static {
        // Runs once at class initialization, after gson is set, since gson is declared earlier in
        // the class.
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor(new HttpLogger());
        // BODY level logs request and response lines, headers and full bodies.
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);
        logInterceptor = logger;
        // Built before retrofitBuilder, because the builder takes this client.
        okHttpClient = createHttpClient();
        // No base URL is set here; each constructor adds it just before build.
        retrofitBuilder = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson));
    }
}
