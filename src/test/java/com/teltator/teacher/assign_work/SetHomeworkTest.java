/*
 * Sets homework through NewArrangeWorkActivity end to end, one kind of content or setting per
 * test, and checks what the server then holds with Held.works for the class. A teacher is logged
 * in before each test. Each test creates its classes with AssignHost.create before calling open,
 * since the form is ready only once it has the teacher's classes. Content is then added through
 * the screens the form launches, their results are passed back with AssignHost.returnResult, and
 * AssignHost.publish publishes. The form field is shared by open and cropAndPublish, and is
 * replaced by the form reopened from a work's detail when a work is set again.
 */
package com.teltator.teacher.assign_work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.teltator.teacher.Host;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.AllBookActivity;
import com.teltator.teacher.activity.ArrangeWorkClassActivity;
import com.teltator.teacher.activity.FavoriteBookDetailsActivity;
import com.teltator.teacher.activity.NewArrangeWorkSubjectActivity;
import com.teltator.teacher.activity.NewCameraActivity;
import com.teltator.teacher.activity.NewCameraCropActivity;
import com.teltator.teacher.activity.SearchBookResultActivity;
import com.teltator.teacher.basemodule.dto.TeacherClassDTO;
import com.teltator.teacher.file.ChooseFileActivity;
import com.teltator.teacher.work_detail.WorkDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.dialog.VoiceRecordDialog;
import app.util.AudioPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import server.Held;

/** Setting homework on NewArrangeWorkActivity, one job a test, with classes the teacher created first. */
@RunWith(RobolectricTestRunner.class)
public class SetHomeworkTest {

    /**
     * The form under test; open sets it and cropAndPublish reads it, so open must run first.
     */
    NewArrangeWorkActivity form;

    @Before
    public void teacher() throws Exception {
        Host.server();
        Host.logIn();
    }

    NewArrangeWorkActivity open() throws Exception {
        // Keeps the opened form in the field as well as returning it.
        return form = AssignHost.openForm();
    }

    @Test
    public void bookPagesArePublishedToTheClass() throws Exception {
        // Grade 3, class 2, teaching subject 2 only.
        TeacherClassDTO klass = AssignHost.create(3, 2, 2);
        open();
        AssignHost.addBookPage(form, "三年级数学同步练习", 2);
        // Publishing leads on to the new work's detail screen.
        assertEquals(WorkDetailActivity.class, AssignHost.publish(form).getClass());
        List<Held.HeldWork> works = Held.works(klass.getId());
        assertEquals(1, works.size());
        // Page 2 of this book is stored as page id 102.
        assertEquals(List.of(102L), works.get(0).bookPages());
    }

    @Test
    public void aBookFoundBySearchGivesItsPages() throws Exception {
        AssignHost.create(3, 2, 2);
        open();
        AssignHost.tap(form.llBook);
        AllBookActivity books = (AllBookActivity) Host.follow(form);
        AssignHost.tap(books.llSearch);
        SearchBookResultActivity search = (SearchBookResultActivity) Host.follow(books);
        // Typing a key filters the search list; the matching row is waited for before its page
        // icon is tapped.
        Host.type(search, R.id.etKey, "阅读");
        AssignHost.tap(AssignHost.row(search.recyclerView, "三年级语文阅读训练").findViewById(R.id.ivPage));
        // Only the one book matches the key typed.
        assertEquals(1, search.bookList.size());
        FavoriteBookDetailsActivity pages = (FavoriteBookDetailsActivity) Host.follow(search);
        AssignHost.tap(AssignHost.row(pages.recyclerView, "第1页").findViewById(R.id.rlChoose));
        AssignHost.tap(pages.btnOk);
        Host.until(() -> form.workItems.size() == 1);
        assertEquals("三年级语文阅读训练", form.workItems.get(0).getBookName());
        // Confirming the pages closes both the search and the book list, returning straight to the
        // form with the item added.
        assertTrue(search.isFinishing() && books.isFinishing());
    }

    @Test
    public void theChosenSubjectIsTheWorks() throws Exception {
        TeacherClassDTO klass = AssignHost.create(3, 2, 1, 2);
        open();
        // With subjects 1 and 2, the form opens on 语文.
        assertEquals("语文", form.tvSubject.getText().toString());
        AssignHost.tap(form.llSubject);
        NewArrangeWorkSubjectActivity subjects = (NewArrangeWorkSubjectActivity) Host.follow(form);
        AssignHost.tap(AssignHost.row(subjects.recyclerView, "数学"));
        AssignHost.returnResult(subjects, form);
        assertEquals("数学", form.tvSubject.getText().toString());
        // A new subject drops the classes of the old one: they are chosen again.
        AssignHost.tap(form.llClass);
        ArrangeWorkClassActivity classes = (ArrangeWorkClassActivity) Host.follow(form);
        AssignHost.tap(AssignHost.row(classes.recyclerView, klass.getName()));
        AssignHost.tap(classes.findViewById(R.id.tvOk));
        AssignHost.returnResult(classes, form);
        AssignHost.addBookPage(form, "三年级数学同步练习", 1);
        AssignHost.publish(form);
        // The 数学 chosen on the subject screen is stored as subject 2.
        assertEquals(2, Held.works(klass.getId()).get(0).subjectId());
    }

    @Test
    public void onlyTheChosenClassesGetTheWork() throws Exception {
        // Two classes of one grade and subject, classes 2 and 3; both start chosen on the form.
        TeacherClassDTO kept = AssignHost.create(3, 2, 2);
        TeacherClassDTO dropped = AssignHost.create(3, 3, 2);
        open();
        AssignHost.tap(form.llClass);
        ArrangeWorkClassActivity classes = (ArrangeWorkClassActivity) Host.follow(form);
        // Tapping a chosen class in the picker unchecks it, leaving only the kept class.
        AssignHost.tap(AssignHost.row(classes.recyclerView, dropped.getName()));
        AssignHost.tap(classes.findViewById(R.id.tvOk));
        AssignHost.returnResult(classes, form);
        assertEquals(kept.getName(), form.tvClass.getText().toString());
        AssignHost.addBookPage(form, "三年级数学同步练习", 1);
        AssignHost.publish(form);
        assertEquals(1, Held.works(kept.getId()).size());
        assertEquals(0, Held.works(dropped.getId()).size());
    }

    @Test
    public void classesAreAlsoChosenOnTheFormItself() throws Exception {
        TeacherClassDTO kept = AssignHost.create(3, 2, 2);
        TeacherClassDTO dropped = AssignHost.create(3, 3, 2);
        open();
        // The form's own class strip toggles a class through its tvSubject view; getClassIds then
        // lists only the kept class.
        AssignHost.tap(AssignHost.row(form.chooseClass, dropped.getName()).findViewById(R.id.tvSubject));
        assertEquals(List.of(kept.getId()), form.getClassIds());
        AssignHost.addBookPage(form, "三年级数学同步练习", 1);
        AssignHost.publish(form);
        assertEquals(1, Held.works(kept.getId()).size());
        assertEquals(0, Held.works(dropped.getId()).size());
    }

    @Test
    public void theChosenEndTimeAndMakeUpAreTheWorks() throws Exception {
        TeacherClassDTO klass = AssignHost.create(3, 2, 2);
        open();
        AssignHost.addBookPage(form, "三年级数学同步练习", 1);
        // The end time the form offers before any change; the expected time below is derived from
        // it.
        Date offered = form.endTime;
        AssignHost.tap(form.llEndTime);
        ArrangeWorkEndTimeActivity end = (ArrangeWorkEndTimeActivity) Host.follow(form);
        // Two items later on the date wheel is two days on.
        AssignHost.turn(end.wvDate, 2);
        // 允许补交 is on for a new work; turned off, the work allows none.
        AssignHost.tap(end.svPermission);
        AssignHost.tap(end.findViewById(R.id.tvConfirm));
        AssignHost.returnResult(end, form);
        // Offered time plus 2 * 24 * 3600 * 1000 = 172,800,000 ms, formatted to the minute.
        String chosen = minute(new Date(offered.getTime() + 2 * 24 * 3600 * 1000L));
        assertEquals(chosen, minute(form.endTime));
        AssignHost.publish(form);
        assertEquals(chosen, minute(Held.works(klass.getId()).get(0).endTime()));
        // The stored flag is false because the switch was turned off.
        assertFalse(Held.works(klass.getId()).get(0).sadlAllowed());
    }

    @Test
    public void aWorkSetToPublishLaterWaitsForItsTime() throws Exception {
        TeacherClassDTO klass = AssignHost.create(3, 2, 2);
        open();
        AssignHost.addBookPage(form, "三年级数学同步练习", 1);
        AssignHost.tap(form.llPublishTime);
        ArrangeWorkPublishActivity later = (ArrangeWorkPublishActivity) Host.follow(form);
        // One day later on the publish date wheel, which also turns releaseNow off.
        AssignHost.turn(later.wvDate, 1);
        AssignHost.tap(later.findViewById(R.id.tvConfirm));
        AssignHost.returnResult(later, form);
        assertFalse(form.releaseNow);
        Date at = form.publishTime;
        // The wheel starts ten minutes from now, so one day on is more than 24 hours from now.
        assertTrue(at.after(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L)));
        // The end time moves on so it still follows the later publish time.
        assertTrue(form.endTime.after(at));
        AssignHost.publish(form);
        Held.HeldWork work = Held.works(klass.getId()).get(0);
        assertFalse(work.releaseNow());
        // The stored release time matches the chosen publish time to the minute.
        assertEquals(minute(at), minute(work.releaseTime()));
    }

    /** The picture the camera screen holds is cropped, handed to the form and published with it. */
    void cropAndPublish(NewCameraActivity camera, TeacherClassDTO klass) throws Exception {
        // The camera screen starts the crop screen once it holds a picture.
        NewCameraCropActivity crop = (NewCameraCropActivity) Host.follow(camera);
        AssignHost.tap(crop.submitCropButton);
        // After the crop is submitted, the tag container appears, and tagImageAgainButton is what
        // makes the crop screen finish.
        Host.until(() -> crop.tagImageContainer.getVisibility() == View.VISIBLE);
        AssignHost.tap(crop.tagImageAgainButton);
        // Robolectric delivers no results between activities, so each is handed back in turn:
        // first crop to camera, then camera to form.
        AssignHost.returnResult(crop, camera);
        AssignHost.returnResult(camera, form);
        assertEquals(1, form.workItemCustoms.size());
        AssignHost.publish(form);
        // One picture is stored with the work.
        assertEquals(1, Held.works(klass.getId()).get(0).pictures());
    }

    @Test
    public void aPhotoTakenAndCroppedGoesUpWithTheWork() throws Exception {
        TeacherClassDTO klass = AssignHost.create(3, 2, 2);
        open();
        AssignHost.tap(form.llCapture);
        NewCameraActivity camera = (NewCameraActivity) Host.follow(form);
        // The capture button takes a picture; the crop screen then takes over.
        AssignHost.tap(camera.captureButton);
        cropAndPublish(camera, klass);
    }

    @Test
    public void aGalleryPictureWhoseProviderGivesNoFilePathGoesUpWithTheWork() throws Exception {
        TeacherClassDTO klass = AssignHost.create(3, 2, 2);
        // A 40×60 JPEG written to the cache directory, for the gallery's provider to serve.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The gallery app's provider names and opens its pictures, with no file path (_data) column.
        Robolectric.setupContentProvider(FileProvider.class, "com.gallery.files");
        open();
        AssignHost.tap(form.llCapture);
        NewCameraActivity camera = (NewCameraActivity) Host.follow(form);
        AssignHost.tap(camera.libraryButton);
        // The library button starts a pick; the intent is taken from the application's queue and
        // answered with the provider's URI.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // FileProvider returns a content URI, so the picture can only be read through the
        // resolver, not from a file path.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(camera, "com.gallery.files", file)));
        cropAndPublish(camera, klass);
    }

    @Test
    public void aPublishedWorkIsSetAgainFromItsDetail() throws Exception {
        TeacherClassDTO klass = AssignHost.create(3, 2, 2);
        open();
        AssignHost.addBookPage(form, "三年级数学同步练习", 3);
        WorkDetailActivity detail = (WorkDetailActivity) AssignHost.publish(form);
        // Both the work detail and its view object must be loaded before the menu is used.
        Host.until(() -> detail.teacherWorkDetail != null && detail.workDetailVo != null);
        AssignHost.tap(detail.ivMore);
        // 重新布置 in the detail's menu opens a new form filled from this work.
        AssignHost.tap(AssignHost.row(detail.popMenu.findViewById(R.id.llMenuContainer), "重新布置"));
        form = (NewArrangeWorkActivity) Host.follow(detail);
        // The filled form must have its one book item and one class before it is published.
        Host.until(() -> form.workItems.size() == 1 && form.classList.size() == 1);
        AssignHost.publish(form);
        List<Held.HeldWork> works = Held.works(klass.getId());
        assertEquals(2, works.size());
        // Both works hold the same pages, and the next check requires the second to have a
        // different id.
        assertEquals(works.get(0).bookPages(), works.get(1).bookPages());
        assertTrue(works.get(0).id() != works.get(1).id());
    }

    @Test
    public void theExplanationTypedIsTheWorksText() throws Exception {
        TeacherClassDTO klass = AssignHost.create(3, 2, 2);
        open();
        AssignHost.addBookPage(form, "三年级数学同步练习", 1);
        // Text typed straight into the content field first; the editor opened below replaces it.
        Host.type(form, R.id.tvContent, "做完第1页");
        // 文字 opens the editor, whose confirmed text replaces it.
        AssignHost.tap(form.llText);
        assertTrue(form.dialog2.isShowing());
        ((TextView) form.dialog2.findViewById(R.id.etContent)).setText("做完第1页，家长签字");
        AssignHost.tap(form.dialog2.findViewById(R.id.tvOK));
        assertEquals("做完第1页，家长签字", form.tvContent.getText().toString());
        AssignHost.publish(form);
        assertEquals("做完第1页，家长签字", Held.works(klass.getId()).get(0).content());
    }

    @Test
    public void aRecordedVoiceGoesUpWithTheWork() throws Exception {
        TeacherClassDTO klass = AssignHost.create(3, 2, 2);
        open();
        AssignHost.addBookPage(form, "三年级数学同步练习", 1);
        AssignHost.tap(form.llVoice);
        // Recording needs a permission; allow answers each request the form has made, granting it.
        AssignHost.allow(form);
        VoiceRecordDialog voice = form.voiceDialog;
        assertTrue(voice.isShowing());
        AssignHost.tap(voice.recordLayout);
        // The second tap on recordLayout stops recording, so recording must have started first.
        Host.until(() -> voice.recording);
        // The device's microphone fills the recorder's file; Robolectric's recorder writes none.
        Files.createDirectories(Paths.get(voice.recorder.getOutputPath()).getParent());
        // 2048 bytes written so the file exists and is not empty when recording stops.
        Files.write(Paths.get(voice.recorder.getOutputPath()), new byte[2048]);
        AssignHost.tap(voice.recordLayout);
        // Stopping adds the one voice to the form's list and shows the voice row.
        assertEquals(1, form.voiceList.size());
        assertEquals(View.VISIBLE, form.recyclerViewVoice.getVisibility());
        // Played, stopped and played again, it stays on the loudspeaker.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Three taps: play, stop, play again; only the state after the third is checked.
        for (int i = 0; i < 3; i++) {
            AssignHost.tap(form.recyclerViewVoice.getChildAt(0));
        }
        AudioManager audio = AudioPlayer.getAudioManager(form);
        assertTrue(AudioPlayer.getInstance(form).isPlaying() && audio.isSpeakerphoneOn());
        // The audio mode stays MODE_NORMAL while playing.
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        // One voice a work.
        AssignHost.tap(form.llVoice);
        // A second voice is refused with a toast; the limit is one.
        assertEquals("最多可添加1条语音", ShadowToast.getTextOfLatestToast());
        AssignHost.publish(form);
        assertEquals(1, Held.works(klass.getId()).get(0).voices());
    }

    @Test
    public void documentsOfTheChatAppsAreOfferedBySourceAndGoUpWithTheWork() throws Exception {
        TeacherClassDTO klass = AssignHost.create(3, 2, 2);
        String storage = Environment.getExternalStorageDirectory().getPath();
        // Four files under the chat apps' folders: a pdf, a docx, a doc and a jpg, ten bytes each
        // so none is empty.
        for (String path : new String[]{"/tencent/MicroMsg/Download/作业.pdf", "/tencent/MobileQQ/第二课.docx",
                "/DingTalk/练习.doc", "/DingTalk/照片.jpg"}) {
            Files.createDirectories(Paths.get(storage + path).getParent());
            Files.write(Paths.get(storage + path), new byte[10]);
        }
        open();
        AssignHost.addBookPage(form, "三年级数学同步练习", 1);
        AssignHost.tap(form.findViewById(R.id.llFile));
        ChooseFileActivity files = (ChooseFileActivity) Host.follow(form);
        // The first tab lists three of the four files.
        Host.until(() -> files.fileAdapter.getData().size() == 3);
        AssignHost.tap(AssignHost.find(files.tlModeMenu, "QQ"));
        // The next tab shows only that app's folder, leaving the one docx.
        Host.until(() -> files.fileAdapter.getData().size() == 1);
        AssignHost.tap(AssignHost.row(files.recyclerViewData, "第二课.docx").findViewById(R.id.llMain));
        // The confirm button counts the one file chosen.
        assertEquals("确定(1/1)", files.btnOk.getText().toString());
        // A file chosen under another tab is kept too.
        AssignHost.tap(AssignHost.find(files.tlModeMenu, "微信"));
        AssignHost.tap(AssignHost.row(files.recyclerViewData, "作业.pdf").findViewById(R.id.llMain));
        AssignHost.tap(files.btnOk);
        AssignHost.returnResult(files, form);
        // The form's file entry counts both files, the one from each tab.
        assertEquals("文件(2)", ((TextView) form.findViewById(R.id.tvFile)).getText().toString());
        AssignHost.publish(form);
        Held.HeldWork work = Held.works(klass.getId()).get(0);
        // The stored work keeps pdfs and word documents in separate lists, one file in each.
        assertEquals(1, work.pdfs().size());
        assertTrue(work.pdfs().get(0).endsWith(".pdf"));
        assertEquals(1, work.words().size());
        assertTrue(work.words().get(0).endsWith(".docx"));
    }

    /**
     * Formats to the minute in the default time zone, so times compared with it may differ in
     * seconds; ArrangeRulesTest uses it too.
     */
    static String minute(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(d);
    }
}
