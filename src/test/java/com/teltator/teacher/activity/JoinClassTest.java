package com.teltator.teacher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
        MainActivity main = (MainActivity) Api.logIn();
        Host.until(() -> main.homeFragment.llNoClass.getVisibility() == View.VISIBLE);
        Api.tap(main.homeFragment.btnJoinClass);
        JoinClassActivity join = (JoinClassActivity) Host.follow(main);
        Host.type(join, R.id.etClassCode, " " + klass.get("classCode").getAsLong() + " ");
        Api.tap(join.findViewById(R.id.tvSearch));
        Host.until(() -> join.adapter.getItemCount() == 1);
        View row = Api.item(join.rvClass, 0);
        assertEquals("三年级1班", ((android.widget.TextView) row.findViewById(R.id.tvSchool)).getText().toString());
        Api.tap(row.findViewById(R.id.btnJoin));
        JoinClassSubjectActivity subjects = (JoinClassSubjectActivity) Host.follow(join);
        assertEquals(9, subjects.adapter.getItemCount());
        Api.tap(Api.item(subjects.rvSubject, 0).findViewById(R.id.tvSubject));
        Api.tap(Api.item(subjects.rvSubject, 2).findViewById(R.id.tvSubject));
        Api.tap(subjects.btnNext);

        Host.until(() -> subjects.isFinishing() && join.isFinishing());
        assertEquals("申请已提交，请等待班主任审核", ShadowToast.getTextOfLatestToast());
        JsonObject mine = Api.call("GET", "/api/v2/teacher/classes", null).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(klass.get("id").getAsLong(), mine.get("id").getAsLong());
        assertEquals(0, mine.get("joinStatus").getAsInt());
        assertEquals("[\"语文\",\"英语\"]", Api.call(owner, "GET", "/api/v2/teacher/classes/" + mine.get("id") + "/users", null)
                .toString().replaceAll(".*\"subjects\":(\\[[^]]*]).*", "$1"));
    }
}
