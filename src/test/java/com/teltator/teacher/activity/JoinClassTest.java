/*
 * Covers joining another teacher's class: a search by class code on JoinClassActivity, then a
 * choice of subjects on JoinClassSubjectActivity, which submits the application. The classes are
 * created through Api as another teacher before login. The results are checked through toasts, the
 * finishing screens, and the server's view of the applicant. The second test covers the refusals
 * made on the screen and by the server.
 */
package com.teltator.teacher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltator.teacher.Api;
import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Joining another teacher's class by its code, with the subjects taught there. */
@RunWith(RobolectricTestRunner.class)
public class JoinClassTest {

    @Before
    public void pointAppAtServer() throws Exception {
        Host.server();
    }

    @Test
    public void aClassFoundByCodeIsAppliedForWithTheChosenSubjects() throws Exception {
        String owner = Api.otherTeacher();
        JsonObject klass = Api.newClass(owner, 1);
        MainActivity main = (MainActivity) Host.logIn();
        Host.until(() -> main.homeFragment.llNoClass.getVisibility() == View.VISIBLE);
        Host.tap(main.homeFragment.btnJoinClass);
        JoinClassActivity join = (JoinClassActivity) Host.follow(main);
        // The spaces around the code check that the input is trimmed before the search.
        Host.type(join, R.id.etClassCode, " " + klass.get("classCode").getAsLong() + " ");
        Host.tap(join.findViewById(R.id.tvSearch));
        Host.until(() -> join.adapter.getItemCount() == 1);
        View row = Api.item(join.rvClass, 0);
        // The row's tvSchool view holds the class name.
        assertEquals("三年级1班", ((TextView) row.findViewById(R.id.tvSchool)).getText().toString());
        Host.tap(row.findViewById(R.id.btnJoin));
        JoinClassSubjectActivity subjects = (JoinClassSubjectActivity) Host.follow(join);
        assertEquals(9, subjects.adapter.getItemCount());
        Host.tap(Api.item(subjects.rvSubject, 0).findViewById(R.id.tvSubject));
        // Subject items 0 and 2 are chosen; the owner's member list below shows them as 语文 and 英语.
        Host.tap(Api.item(subjects.rvSubject, 2).findViewById(R.id.tvSubject));
        Host.tap(subjects.btnNext);

        Host.until(() -> subjects.isFinishing() && join.isFinishing());
        assertEquals("申请已提交，请等待班主任审核", ShadowToast.getTextOfLatestToast());
        JsonObject mine = Api.classes().get(0).getAsJsonObject();
        assertEquals(klass.get("id").getAsLong(), mine.get("id").getAsLong());
        // A joinStatus of 0 is the pending state that the toast describes.
        assertEquals(0, mine.get("joinStatus").getAsInt());
        // The greedy leading .* makes the regex capture the last "subjects":[…] array in the
        // owner's raw member-list JSON, and the replacement keeps only that array literal.
        assertEquals("[\"语文\",\"英语\"]", Api.call(owner, "GET", "/api/v2/teacher/classes/" + mine.get("id") + "/users", null)
                .toString().replaceAll(".*\"subjects\":(\\[[^]]*]).*", "$1"));
    }

    @Test
    public void aShortOrUnknownCodeFindsNoClassAndAClassAppliedForIsNotAppliedForAgain() throws Exception {
        JsonObject klass = Api.newClass(Api.otherTeacher(), 2);
        MainActivity main = (MainActivity) Host.logIn();
        JoinClassActivity join = (JoinClassActivity) Host.start(new Intent(main, JoinClassActivity.class));
        // Fewer than four characters: no request.
        Host.type(join, R.id.etClassCode, " 123 ");
        Host.tap(join.findViewById(R.id.tvSearch));
        // The toast is already there without waiting, so the short code was refused on the screen,
        // before any request.
        assertEquals("班级码输入有误\n请输入正确的班级码", ShadowToast.getTextOfLatestToast());
        Host.type(join, R.id.etClassCode, "99999999");
        Host.tap(join.findViewById(R.id.tvSearch));
        Host.until(() -> "班级不存在\n请核对班级码".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown code leaves the class list hidden.
        assertEquals(View.GONE, join.rvClass.getVisibility());

        // Applies through the API first, so the application made later from the screen is a
        // duplicate.
        Api.apply(Api.token(), klass, "2");
        Host.type(join, R.id.etClassCode, klass.get("classCode").getAsString());
        Host.tap(join.findViewById(R.id.tvSearch));
        Host.until(() -> join.adapter.getItemCount() == 1 && join.rvClass.getVisibility() == View.VISIBLE);
        Host.tap(Api.item(join.rvClass, 0).findViewById(R.id.btnJoin));
        JoinClassSubjectActivity subjects = (JoinClassSubjectActivity) Host.follow(join);
        Host.tap(subjects.btnNext);
        // With no subject chosen, the next button is refused locally with a string resource.
        assertEquals(subjects.getString(R.string.toast_error_no_subjects_selected), ShadowToast.getTextOfLatestToast());
        Host.tap(Api.item(subjects.rvSubject, 1).findViewById(R.id.tvSubject));
        Host.tap(subjects.btnNext);
        Host.until(() -> "您已申请或已加入该班级".equals(ShadowToast.getTextOfLatestToast()));
        // The server refuses the duplicate, and the subject screen stays open.
        assertFalse(subjects.isFinishing());
    }
}
