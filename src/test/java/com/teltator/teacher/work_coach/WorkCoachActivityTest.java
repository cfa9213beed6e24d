/*
 * Tests the tutoring screen that a work's detail opens. Setup publishes a work for a new class,
 * opens its detail, taps the tutorial entry and waits for the single page. tapQuestion imitates a
 * touch on a question of the page image. The tests then check the TutoringFragment the tap selects
 * and the player shared through PlayerManager, whose container moves from the fragment's video
 * layout to the full-screen activity while it keeps playing.
 */
package com.teltator.teacher.work_coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.teltator.teacher.Host;
import com.teltator.teacher.MoreFixtures;
import com.teltator.teacher.model.QuestionBean;
import com.teltator.teacher.view.MySubsamplingScaleImageView;
import com.teltator.teacher.work_detail.WorkDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tutoring.PlayerManager;
import app.tutoring.TutoringFragment;

/** Tutoring videos: a work's pages with the book's tutorials, a question's video played and shown full screen. */
@RunWith(RobolectricTestRunner.class)
public class WorkCoachActivityTest {

    WorkCoachActivity coach;

    @Before
    public void aWorkOnAPageWithTutorials() throws Exception {
        Host.server();
        Activity main = Host.logIn();
        long work = MoreFixtures.work(MoreFixtures.classWithStudent("赵小刚")[0]);
        // The work detail's 作业辅导, on a work whose page has questions with tutorials.
        WorkDetailActivity.startWorkDetail(main, work, false, "");
        WorkDetailActivity detail = (WorkDetailActivity) Host.follow(main);
        // The tutorial entry is tapped only after workDetailVo has loaded.
        Host.until(() -> detail.workDetailVo != null);
        Host.tap(detail.llWorkTutorial);
        coach = (WorkCoachActivity) Host.follow(detail);
        // The work's page has tutorials, so the screen builds one page item for it.
        Host.until(() -> coach.pageItems.size() == 1);
    }

    /** A person's tap on the page image at the middle of a question's frame. */
    static void tapQuestion(MySubsamplingScaleImageView page, int index) throws Exception {
        // Waits until the page has its questions, has at least index + 1 of them, and has been
        // laid out with a width.
        Host.until(() -> page.questionBeanList != null && page.questionBeanList.size() > index && page.getWidth() > 0);
        // Draws once onto an offscreen bitmap, because the page sets each question's frame (sX,
        // sY, sWidth, sHeight) when drawn.
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)));
        QuestionBean q = page.questionBeanList.get(index);
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent, at the frame's centre (sX + sWidth / 2, sY + sHeight / 2),
        // and performClick then completes the tap.
        page.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, q.sX + q.sWidth / 2, q.sY + q.sHeight / 2, 0));
        page.performClick();
    }

    @Test
    public void aQuestionsTutorialVideoPlaysAndGoesFullScreen() throws Exception {
        // 1/1 means one page and the first page shown; the tip text is hidden because the page has
        // tutorials.
        assertEquals("1/1", coach.indicatorText.getText().toString());
        assertEquals(View.GONE, coach.tipText.getVisibility());
        // Questions 1 (a video) and 2 (a voice explanation) of the page have tutorials, 3 none.
        assertEquals(2, coach.pageItems.get(0).questions.size());

        tapQuestion(coach.tabItems.get(0).imageView, 0);
        // Tapping the first question makes it the current index, and the outline adapter holds one
        // fragment per question with a tutorial.
        Host.until(() -> coach.currentIndex == 0 && coach.outlineAdapter != null);
        TutoringFragment tutorial = (TutoringFragment) coach.outlineAdapter.getItem(0);
        Host.until(() -> tutorial.playIcon != null && tutorial.tutoringLayout.getVisibility() == View.VISIBLE);
        // The video's length is shown as minutes and seconds: 01:31 is 91 seconds.
        assertEquals("01:31", tutorial.videoTimeText.getText().toString());

        Host.tap(tutorial.playIcon);
        // The play tap starts the shared player at once and hides the play icon.
        assertTrue(PlayerManager.getPlayer().isPlaying());
        assertEquals(View.GONE, tutorial.playIcon.getVisibility());
        // The player's view container is attached inside this fragment's video layout.
        assertEquals(tutorial.videoLayout, PlayerManager.getPlayer().getSuperContainer().getParent());

        // The player's full-screen control (a receiver of the real player) reports its tap.
        PlayerManager.getInstance().eventListener.onAssistHandle(PlayerManager.getPlayer(), -104, null);
        // The code -104 sent through the event listener opens FullPlayerActivity from the coaching
        // screen.
        FullPlayerActivity full = (FullPlayerActivity) Host.follow(coach);
        // The same player container moves into the full-screen video container, and playback does
        // not stop.
        assertEquals(full.videoContainer, PlayerManager.getPlayer().getSuperContainer().getParent());
        assertTrue(PlayerManager.getPlayer().isPlaying());
    }

    @Test
    public void aQuestionWithAVoiceExplanationShowsItAndNoVideo() throws Exception {
        tapQuestion(coach.tabItems.get(0).imageView, 1);
        Host.until(() -> coach.currentIndex == 1 && coach.outlineAdapter != null);
        // The second question's tutorial is a voice explanation, shown by the fragment at index 1.
        TutoringFragment tutorial = (TutoringFragment) coach.outlineAdapter.getItem(1);
        Host.until(() -> tutorial.voiceView != null && tutorial.voiceView.mV2WorkAttachment != null);
        assertEquals("tutorials/1002.mp3", tutorial.voiceView.mV2WorkAttachment.getUrl());
        // A voice-only tutorial leaves videoUrl empty, so no video is offered.
        assertEquals("", tutorial.videoUrl);
    }
}
