/*
 * Walks through class creation under Robolectric, with location permissions granted, against
 * Host.server. The first test searches by area for a school that does not exist yet, applies for
 * it, has the server approve it, and then creates a class there from the main screen. The second
 * test starts from the class tab, where the school is already known, and creates a class whose
 * name is taken, after confirming. Each step waits with Host.until for the asynchronous loads
 * before tapping, and checks the result both on the screens and through Api.classes.
 */
package com.teltator.teacher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltator.teacher.Api;
import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.home.MainActivity;

import app.dialog.ConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Creating a class: the school by area (a new one applied for and approved), then grade, class and subjects. */
@RunWith(RobolectricTestRunner.class)
public class CreateClassTest {

    @Before
    public void pointAppAtServer() throws Exception {
        Host.server();
        // Granted before any screen starts so that the screen's location client can run without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Picks 北京市 北京市 海淀区 in the area picker, grade 小学, and types the school's name. */
    static void searchSchool(CreateClassActivity create, String name) throws Exception {
        // The picker is built from provinceList, so the test waits for that list to load before
        // opening it.
        Host.until(() -> create.provinceList != null);
        Host.idle(); // the location client's first report (none here: no location service)
        Host.tap(create.tvAddress);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ((WheelView) Api.find(picker.getWindow().getDecorView(), v -> v instanceof WheelView).get(2)).setCurrentItem(2);
        Host.tap(Api.text(picker.getWindow().getDecorView(), "确定"));
        assertEquals("北京市 北京市 海淀区", create.tvAddress.getText().toString());
        // Grade item 0 is 小学.
        Host.tap(Api.item(create.rvGrade, 0).findViewById(R.id.tvSubject));
        Host.type(create, R.id.etName, name);
    }

    @Test
    public void aNewSchoolIsAppliedForThenTheClassIsCreatedInItAndListed() throws Exception {
        MainActivity main = (MainActivity) Host.logIn();
        // A new teacher has no class, so the no-class layout with its create and join buttons is
        // shown.
        Host.until(() -> main.homeFragment.llNoClass.getVisibility() == View.VISIBLE);
        Host.tap(main.homeFragment.btnCreateClass);
        CreateClassActivity create = (CreateClassActivity) Host.follow(main);
        // The nanoTime suffix keeps the school name unused on the server across runs.
        String school = "海淀实验小学" + System.nanoTime();
        searchSchool(create, school);
        // No school of that name: the next button applies for it.
        Host.tap(create.btnNext);
        Host.until(() -> create.dialog.isShowing());
        Host.tap(create.dialog.findViewById(R.id.tvOK));
        // Confirming the dialog sends the school application and closes the creation screen.
        assertTrue(create.isFinishing());

        // The school side approves it; now the search lists it, and the class is made in it.
        Host.server().approveSchool(school);
        Host.tap(main.homeFragment.btnCreateClass);
        CreateClassActivity again = (CreateClassActivity) Host.follow(main);
        searchSchool(again, school);
        // With the school approved, the search returns exactly that one school and shows the
        // result list.
        Host.until(() -> again.mSchoolListAdapter.getItemCount() == 1 && again.llSchools.getVisibility() == View.VISIBLE);
        Host.tap(Api.item(again.recyclerView, 0));
        CreateClassDetailsActivity details = (CreateClassDetailsActivity) Host.follow(again);
        assertEquals("当前学校：" + school, details.tvSchoolName.getText().toString());
        // Six grades and nine subjects must load before their rows can be tapped.
        Host.until(() -> details.grades.size() == 6 && details.subjects.size() == 9);
        Host.tap(Api.item(details.rlGrade, 2).findViewById(R.id.tvSubject));
        Host.tap(Api.item(details.rlClass, 1).findViewById(R.id.tvSubject));
        // Grade item 2, class item 1 and subject item 1 give 三年级, 2班 and 数学, as the assertions
        // below confirm.
        Host.tap(Api.item(details.rlSubject, 1).findViewById(R.id.tvSubject));
        assertTrue(details.btnNext.isEnabled());
        Host.tap(details.btnNext);

        // The creation screens close, the main screen offers to share an invitation, and the class is listed.
        Host.until(() -> details.isFinishing() && again.isFinishing() && main.loadingDialog.isShowing());
        assertEquals("三年级2班", main.teacherClass.getName());
        JsonArray classes = Api.classes();
        assertEquals(1, classes.size());
        assertEquals("三年级2班", classes.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(school, classes.get(0).getAsJsonObject().get("schoolName").getAsString());
        assertEquals("数学", classes.get(0).getAsJsonObject().getAsJsonArray("subjects").get(0).getAsJsonObject().get("name").getAsString());
        // With a class now present, the home screen swaps the no-class layout for the no-work
        // layout.
        Host.until(() -> main.homeFragment.llNoClass.getVisibility() == View.GONE
                && main.homeFragment.noWorkLayout.getVisibility() == View.VISIBLE);

        // The offered share asks for an invitation to the new class, then finds QQ missing.
        Host.tap(main.loadingDialog.findViewById(R.id.llShareQQ));
        Host.until(() -> "未安装QQ".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void fromTheClassTabTheSchoolIsKnownAndATakenClassNameIsCreatedOnlyWhenConfirmed() throws Exception {
        MainActivity main = (MainActivity) Host.logIn();
        // Creates 三年级1班 for this teacher, which gives the class tab a school to carry into the
        // details screen.
        JsonObject first = Api.newClass(Api.token(), 1);
        Host.tap(main.findViewById(R.id.flPageClass));
        Host.until(() -> main.classManagerFragment.classList.size() == 1);
        Host.tap(main.classManagerFragment.getView().findViewById(R.id.llCreateClass));
        CreateClassDetailsActivity details = (CreateClassDetailsActivity) Host.follow(main);
        assertEquals("当前学校：" + first.get("schoolName").getAsString(), details.tvSchoolName.getText().toString());
        Host.until(() -> details.grades.size() == 6 && details.subjects.size() == 9);
        Host.tap(Api.item(details.rlGrade, 2).findViewById(R.id.tvSubject));
        // Class item 0 is 1班, the same name as the first class, so the server reports a conflict.
        Host.tap(Api.item(details.rlClass, 0).findViewById(R.id.tvSubject));
        Host.tap(Api.item(details.rlSubject, 1).findViewById(R.id.tvSubject));
        Host.tap(details.btnNext);

        // The school has a 三年级1班 already (code 703): the teacher is asked, and confirming creates it anyway.
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("该学校已有三年级1班，确定还要创建吗？", ask.messageView.getText().toString());
        // While the question is showing, nothing has been created yet.
        assertEquals(1, Api.classes().size());
        Host.tap(ask.findViewById(R.id.tvOK));
        Host.until(details::isFinishing);
        JsonArray classes = Api.classes();
        assertEquals(2, classes.size());
        assertEquals("三年级1班", classes.get(1).getAsJsonObject().get("name").getAsString());
        // The second class is created in the same school as the first one.
        assertEquals(first.get("schoolId"), classes.get(1).getAsJsonObject().get("schoolId"));
    }
}
