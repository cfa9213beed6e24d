/*
 * Runs the app's ApiClient and its ServiceApiClient services against a fresh server from
 * CoreFixtures. Reply and Page, subclasses of the app's loading callbacks, record what each reply
 * hands on and raise a done flag in onComplete; Host.until polls that flag, so every call is sent
 * and then awaited before its results are asserted. logIn registers a teacher and puts the token
 * into AppConfig.tokenInfo, and the later authorized calls need it there, so it must come first.
 * The server handle plays the other side: it approves schools, admits students, binds guardians
 * and answers feedback.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teltator.teacher.CoreFixtures;
import com.teltator.teacher.Host;
import com.teltator.teacher.basemodule.dto.AreaProvince;
import com.teltator.teacher.basemodule.dto.ClassDTO;
import com.teltator.teacher.basemodule.dto.GuardianBindStudentVo;
import com.teltator.teacher.basemodule.dto.HistoryFeedBackVo;
import com.teltator.teacher.basemodule.dto.NewFeedSizeVo;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.basemodule.dto.UserLoginDTO;
import com.teltator.teacher.basemodule.dto.v2.TemporarySchool;
import com.teltator.teacher.basemodule.request.RequestFeedbackCreate;
import com.teltator.teacher.basemodule.request.RequestTeacherClassUsersOptional;
import com.teltator.teacher.basemodule.request.RequestTeacherUserLogin;
import com.teltator.teacher.basemodule.request.teacher.CreateTemporarySchoolParam;
import com.teltator.teacher.basemodule.request.teacher.V2ClassCreate;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.area.AreaApi;
import app.core.AppConfig;
import app.report.WorkReport;
import server.TeacherServer;

/**
 * The app's own clients (ApiClient with its ApiCallback adapter, ServiceApiClient with the services it
 * creates) and its envelope callbacks, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Fresh for each test, as set up by CoreFixtures; also used to act out the steps that the
     * school, the students and the guardians take.
     */
    TeacherServer server;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        server = CoreFixtures.setUp();
        // A plain activity created through its lifecycle; each callback is constructed with it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** What the app's LoadingCallback hands on from one reply. */
    class Reply<T> extends LoadingCallback<T> {
        /**
         * Volatile, so a value written by whichever thread runs onComplete is seen by Host.until's
         * polling loop.
         */
        volatile boolean done;
        /**
         * Boxed Integer: it stays null when onResult never runs, and ok() then fails with the
         * message that onError recorded.
         */
        Integer code;
        String message;
        T data;

        Reply() {
            super(ApiClientTest.this.activity, true);
        }

        @Override
        public void onResult(int code, String message, T data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        @Override
        public void onError(String message) {
            this.message = message;
        }

        @Override
        public void onComplete() {
            // The base class finishes its own handling before done is raised, so await returns
            // only after all of it.
            super.onComplete();
            done = true;
        }

        Reply<T> await() throws Exception {
            Host.until(() -> done);
            return this;
        }

        /** Sends through the app's client with this as the callback; the data of a code 0 reply. */
        T ok(java.util.function.Consumer<Reply<T>> send) throws Exception {
            // The lambda gets this Reply and passes it to the client as the callback, so one
            // expression both sends the call and awaits its data.
            send.accept(this);
            return ok();
        }

        T ok() throws Exception {
            await();
            // The server's message is the assertion text, so a refused call shows its reason; a
            // null code fails here as well.
            assertEquals(message, Integer.valueOf(0), code);
            return data;
        }
    }

    static RequestTeacherUserLogin login(String mobile, String password) {
        RequestTeacherUserLogin login = new RequestTeacherUserLogin();
        login.setAccount(mobile);
        login.setPassword(password);
        return login;
    }

    String logIn() throws Exception {
        String mobile = Host.register("abc123");
        // The reply's token info is stored where the app's clients read the token, so the calls
        // after this one are authorized.
        AppConfig.tokenInfo = new Reply<UserLoginDTO>().ok(r -> ApiClient.getInstance().loginUser(login(mobile, "abc123"), r)).getToken();
        return mobile;
    }

    @Test
    public void loginGivesATokenAndAWrongPasswordIsRefused() throws Exception {
        String mobile = Host.register("abc123");
        UserLoginDTO dto = new Reply<UserLoginDTO>().ok(r -> ApiClient.getInstance().loginUser(login(mobile, "abc123"), r));
        assertEquals(mobile, dto.getUserInfo().getMobile());
        assertFalse(dto.getToken().getToken().isEmpty());

        Reply<UserLoginDTO> refused = new Reply<>();
        // Awaited without ok(), because ok() insists on code 0 and this call is expected to be
        // refused.
        ApiClient.getInstance().loginUser(login(mobile, "abc124"), refused);
        refused.await();
        assertEquals(Integer.valueOf(600), refused.code);
        assertEquals("账号或密码错误", refused.message);
        assertNull(refused.data);
    }

    @Test
    public void aClassItsStudentGuardianAndReportThroughEachInterface() throws Exception {
        logIn();
        // create2 builds the service interface; call() sends the request and waits, returning the
        // data of a code 0 reply.
        List<AreaProvince> areas = call(ServiceApiClient.getInstance().create2(AreaApi.class).getAreaList());
        AreaProvince province = areas.get(0);
        String city = province.getCities().get(0).cityId;

        // TeacherApi: a school applied for, approved by the school side, found, and a class in it.
        CreateTemporarySchoolParam school = new CreateTemporarySchoolParam();
        school.provinceId = province.getProvinceId();
        school.cityId = city;
        // The nanoTime suffix makes the name unique in each run, so that the search by name below
        // can take the first result as this school.
        school.name = "实验小学" + System.nanoTime();
        new Reply<>().ok(r -> ApiClient.getInstance().createTemporarySchool(school, r));
        // Approved on the server between the application and the lookup.
        server.approveSchool(school.name);
        List<TemporarySchool> schools = new Reply<List<TemporarySchool>>().ok(r ->
                ApiClient.getInstance().fetchTemporarySchools(city, null, school.name, province.getProvinceId(), r));
        V2ClassCreate create = new V2ClassCreate();
        create.schoolUid = schools.get(0).uid;
        create.gradeId = 3L;
        create.classNo = 2;
        create.subjects = Arrays.asList(2);
        TeacherClassDTO klass = new Reply<TeacherClassDTO>().ok(r -> ApiClient.getInstance().createClass(create, r));

        // A student joins by the class code and is let in; a guardian binds to the student.
        long student = server.joinClassAsStudent(klass.classCode, "小明");
        RequestTeacherClassUsersOptional admit = new RequestTeacherClassUsersOptional();
        admit.setUserId(student);
        // Status 1 admits the student; the weekly report below counts this student.
        admit.setStatus((byte) 1);
        new Reply<>().ok(r -> ApiClient.getInstance().updateClassUsersApplication(klass.id, admit, r));
        server.bindGuardian(student, "李女士", "13900001111", "妈妈");

        List<GuardianBindStudentVo> guardians = call(ServiceApiClient.getInstance().create2(GuardianApi.class).fetchBoundGuardians(klass.getId(), student));
        assertEquals(1, guardians.size());
        assertEquals("13900001111", guardians.get(0).getMobile());
        assertEquals("妈妈", guardians.get(0).getRelationship());

        List<ClassDTO> workClasses = call(ServiceApiClient.getInstance().create2(WorkApi.class).getWorkClasses());
        assertTrue(workClasses.stream().anyMatch(c -> c.id.equals(klass.id)));

        Date now = new Date();
        // The report covers the last seven days: 7 × 86,400,000 ms = 604,800,000 ms before now, up
        // to now, both dates passed through ApiClient.formatDate.
        WorkReport weekly = call(ServiceApiClient.getInstance().create2(WorkReportApi.class).getWeeklyReport(klass.id, 2L,
                ApiClient.formatDate(new Date(now.getTime() - 7 * 86400000L)), ApiClient.formatDate(now)));
        assertEquals(1, weekly.studentCount);
    }

    @Test
    public void feedbackRepliesAreCountedAndPaged() throws Exception {
        String mobile = logIn();
        for (String text : new String[]{"作业批改很慢", "希望增加语文练习册"}) {
            RequestFeedbackCreate feedback = new RequestFeedbackCreate();
            feedback.content = text;
            new Reply<>().ok(r -> ApiClient.getInstance().createFeedback(feedback, r));
        }
        // replyFeedback returns how many feedback items it answered: both of the ones just
        // created.
        assertEquals(2, server.replyFeedback(mobile, "已收到，谢谢"));
        NewFeedSizeVo count = call(ServiceApiClient.getInstance().create2(FeedbackApi.class).getNewReplyCount());
        assertEquals(2, count.getNumber());

        // The newest first, one a page: the second page holds the first feedback.
        Page<HistoryFeedBackVo> page = new Page<>();
        // Page 2 with a page size of 1: [2, 2, 1, 2] reads as total 2, page 2, pageSize 1,
        // pageCount 2. With the newest first, that page holds the first item that was sent.
        ServiceApiClient.getInstance().create2(FeedbackApi.class).listFeedback(2, 1).enqueue(page);
        // Page has no await method, so its flag is polled directly.
        Host.until(() -> page.done);
        assertEquals(0, page.code);
        assertEquals(Arrays.asList(2, 2, 1, 2), page.paging);
        assertEquals("作业批改很慢", page.data.get(0).feedbackContent);
        assertEquals("已收到，谢谢", page.data.get(0).replyContent);
    }

    /** Runs one call of a ServiceApiClient service through the app's LoadingCallback; its data on code 0. */
    <T> T call(retrofit2.Call<com.teltator.teacher.basemodule.response.ResponseMessage<T>> call) throws Exception {
        Reply<T> reply = new Reply<>();
        call.enqueue(reply);
        return reply.ok();
    }

    /** What the app's PagedLoadingCallback hands on from one page: total, page, pageSize, pageCount. */
    class Page<T> extends PagedLoadingCallback<T> {
        volatile boolean done;
        /**
         * Starts at -1, so if onSuccess never runs, the assertion that the code is 0 fails.
         */
        int code = -1;
        List<T> data;
        List<Integer> paging;

        Page() {
            super(ApiClientTest.this.activity, true);
        }

        @Override
        public void onSuccess(int code, String message, List<T> data, int total, int page, int pageSize, int pageCount) {
            this.code = code;
            this.data = data;
            this.paging = Arrays.asList(total, page, pageSize, pageCount);
        }

        @Override
        public void onError(String message) {
        }

        @Override
        public void onComplete() {
            super.onComplete();
            done = true;
        }
    }
}
