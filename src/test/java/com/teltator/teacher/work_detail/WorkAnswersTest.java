/*
 * Tests one question's answers screen and a student's answer page, on works published through
 * Homework. One test checks the right and wrong lists and toggles the teacher's star on a right
 * answer. The other taps a question on a drawn page, checks its badge colour in the pixels, and
 * collects the question and lets it go. starred and collected read the server's state through
 * ApiClient after each toggle, so each check proves the change was saved and not just shown.
 */
package com.teltator.teacher.work_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.StudentAnswerActivity;
import com.teltator.teacher.basemodule.dto.V2TeacherWorkQuestionDetail;
import com.teltator.teacher.basemodule.dto.v2.V2StudentWork;
import com.teltator.teacher.model.QuestionBean;
import com.teltator.teacher.view.WorkStudentDetailView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.http.ApiClient;

/** One question's answers: who got it right or wrong, the teacher's stars, and a student's page. */
@RunWith(RobolectricTestRunner.class)
public class WorkAnswersTest {

    @Before
    public void server() throws Exception {
        Host.server();
    }

    static boolean starred(Homework h, long student) throws Exception {
        // Fetches question 1001's detail; the result is true only if this student is listed with
        // the teacher's star set.
        V2TeacherWorkQuestionDetail d = Homework.call(c -> ApiClient.getInstance().fetchWorkQuestionDetail(h.workId, 1001L, c));
        return d.getStudents().stream().anyMatch(s -> s.getStudentId() == student && s.isIsTeacherStarred());
    }

    static String status(View chart, String student) {
        // Reads the tvStatus beside the student's name in the chart.
        return ((TextView) ((View) Homework.find(chart, student).getParent()).findViewById(R.id.tvStatus)).getText().toString();
    }

    @Test
    public void answersSplitRightFromWrongAndTheStarToggles() throws Exception {
        Homework h = Homework.publish("李雷", "韩梅梅")
                .handIn(0, Map.of(1001L, 1f)).handIn(1, Map.of(1001L, 0f));
        // The arguments are the work, question 1001, template page 101 and the screen's title.
        WorkAnswersActivity.start(h.main, h.workId, 1001L, 101L, "第1题完成情况");
        WorkAnswersActivity answers = (WorkAnswersActivity) Host.follow(h.main);
        Host.until(() -> answers.questionDetail != null);
        // All the answers: the fully right one at 100%, the wrong one at 0%.
        assertEquals("100%", status(answers.bsv, "李雷"));
        // A mark ratio of 0 shows as 0%, the same way 1 shows as 100%.
        assertEquals("0%", status(answers.bsv, "韩梅梅"));
        RecyclerView right = answers.findViewById(R.id.rvRight);
        RecyclerView wrong = answers.findViewById(R.id.rvWrong);
        Host.tap(answers.findViewById(R.id.rbRight));
        assertEquals(View.VISIBLE, right.getVisibility());
        // Each list holds the one student who got the question right or wrong.
        assertEquals(1, right.getAdapter().getItemCount());

        // Called only for its 720-pixel measure and layout pass, which gives the RecyclerView its
        // child rows; the returned view is not used.
        Homework.find(right, "");
        Host.tap(right.getChildAt(0).findViewById(R.id.flCollect));
        // The star shows first in the screen's rightStudents list, and the server is checked after
        // that.
        Host.until(() -> answers.rightStudents.get(0).isIsTeacherStarred());
        assertTrue(starred(h, h.students.get(0)));
        // A second tap on the same star removes it, both on screen and on the server.
        Host.tap(right.getChildAt(0).findViewById(R.id.flCollect));
        Host.until(() -> !answers.rightStudents.get(0).isIsTeacherStarred());
        assertFalse(starred(h, h.students.get(0)));

        Host.tap(answers.findViewById(R.id.rbError));
        assertEquals(View.VISIBLE, wrong.getVisibility());
        assertEquals(1, wrong.getAdapter().getItemCount());
        Homework.find(wrong, "");
        // Tapping a row in the wrong list opens that student's answer.
        Host.tap(wrong.getChildAt(0));
        Activity student = Host.follow(answers);
        assertEquals(StudentAnswerActivity.class, student.getClass());
        // The student's page, cut down to the question's box (670 x 260 on the seed's page).
        ImageView page = student.findViewById(R.id.pvImg);
        // Waits for the loaded bitmap at the box's height, because an earlier drawable may still
        // be showing.
        Host.until(() -> page.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) page.getDrawable()).getBitmap().getHeight() == 260);
        assertEquals(670, ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());
    }

    static boolean collected(Homework h) throws Exception {
        V2StudentWork w = Homework.call(c -> ApiClient.getInstance().fetchStudentWork(h.workId, h.students.get(0), c));
        // Reads the collected status of the first question sign on the student's first page.
        return w.getPages().get(0).getQuestionSigns().get(0).getV2WorkStudentQuestionCorrectInfo().getCollectedStatus();
    }

    /**
     * Native graphics mode makes drawing onto a Bitmap set real pixels, which the colour scan
     * below depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aQuestionOfAStudentsAnswerIsCollectedAndLetGo() throws Exception {
        Homework h = Homework.publish("李雷").handIn(0, Map.of(1001L, 1f));
        WorkStudentAnswerActivity.start(h.main, h.workId, h.students.get(0), "李雷的作业");
        WorkStudentAnswerActivity answer = (WorkStudentAnswerActivity) Host.follow(h.main);
        // Waits until the adapter has built its first page and that page holds its questions.
        Host.until(() -> answer.pageAdapter.inited.size() > 0 && !answer.pageAdapter.inited.get(0).questionBeanList.isEmpty());
        WorkStudentDetailView page = answer.pageAdapter.inited.get(0);
        QuestionBean first = page.questionBeanList.get(0);

        Homework.tapQuestion(page, first);
        // The tap selects question 1001 as the current question.
        assertEquals(1001L, answer.currentQuestion.questionId);
        // The fully right answer is a pass: its badge on the page is green, none red.
        Bitmap shown = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(shown));
        int green = 0, red = 0;
        for (int x = (int) first.sX; x < first.sX + first.sWidth; x++) {
            for (int y = (int) first.sY; y < first.sY + first.sHeight; y++) {
                // Counts exact matches inside the question's box: rgb(57, 213, 117) is #39D575 and
                // rgb(250, 31, 75) is #FA1F4B.
                green += shown.getPixel(x, y) == Color.rgb(57, 213, 117) ? 1 : 0;
                red += shown.getPixel(x, y) == Color.rgb(250, 31, 75) ? 1 : 0;
            }
        }
        assertTrue(green > 0);
        assertEquals(0, red);
        // After the first tap the state icon is on secondPopup, and tapping it collects the
        // question.
        Host.tap(answer.secondPopup.findViewById(R.id.ivQuestionState));
        Host.until(() -> first.isCollection);
        // The collection has been saved on the server as well as on the QuestionBean.
        assertTrue(collected(h));

        Homework.tapQuestion(page, first);
        // Once the question is collected, tapping it again brings up firstPopup, whose state icon
        // lets it go.
        Host.tap(answer.firstPopup.findViewById(R.id.ivQuestionState));
        Host.until(() -> !first.isCollection);
        assertFalse(collected(h));
    }
}
