/*
 * Collects a report about a missing book and submits it: a name, a grade, a subject, free text of
 * up to 500 characters and up to five photos. initData fetches grades and subjects into lists that
 * the two bottom pickers built in initViews already hold. Photos from the camera (request 1) or
 * the gallery (request 188) are compressed on one background thread, and the results go to
 * FeedbackImageAddConsumer. On btnNext, validateInputs gates collectAndUpload. collectAndUpload
 * feeds the selected paths to uploadImageFiles, which calls submitFeedback once its list is empty.
 * The static accessors at the bottom expose this state to the listener and callback classes that
 * receive this activity.
 */
package com.teltator.teacher.feed_back;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.basemodule.dto.SubjectDTO;
import com.teltator.teacher.basemodule.request.RequestFeedbackBookMissingCreate;
import com.teltator.teacher.model.GradeBean;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.util.FileUtils;
import common.util.WindowUtils;
import app.core.AppConfig;
import app.adapter.FeedbackImageAdapter;
import app.workfile.model.FileEntry;
import app.dialog.CaptureMenuDialog;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.feedback.BookPermissionListener;
import app.feedback.BookSubmitCallback;
import app.feedback.BookUploadCallback;
import app.feedback.ContentWatcher;
import app.feedback.FeedbackEmptyAction;
import app.feedback.FeedbackErrorConsumer;
import app.feedback.FeedbackImageAddConsumer;
import app.feedback.FeedbackImageClickHandler;
import app.feedback.GradeCallback;
import app.feedback.GradeSelectListener;
import app.feedback.ImageCompressor;
import app.feedback.SubjectCallback;
import app.feedback.SubjectSelectListener;
import app.picker.SelectionPopup;
import app.picker.SubjectPickerView;
import app.util.AppHelper;
import app.util.GlideImageEngine;
import app.util.SymbolInputFilter;
import app.util.ToastHelper;
import app.ui.StatusBarUtils;
import app.ui.widget.GridSpacingItemDecoration;
import app.http.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈 -- 提交书籍提醒
 *
 */
@RuntimeTypeMarker
public class FeedbackBookActivity extends BaseActivity {

    @BindView(R.id.etName) public EditText etName;
    @BindView(R.id.etGrade) public EditText etGrade;
    @BindView(R.id.etSubject) public EditText etSubject;
    @BindView(R.id.etContent) public EditText etContent;
    @BindView(R.id.tvNum) public TextView tvNum;
    @BindView(R.id.ibImages) public RecyclerView rvImage;
    @BindView(R.id.btnNext) public Button btnNext;
    @BindView(R.id.llMask) public LinearLayout llMask;
    @BindView(R.id.llTitle) public LinearLayout llTitle;

    /**
     * Receives text changes from etContent, to which initViews attaches it.
     */
    public TextWatcher contentWatcher = new ContentWatcher(this);

    /**
     * Holds the compression streams started by compressImage. It is created in initData and
     * disposed in onDestroy, so compressImage needs initData to have run first.
     */
    public CompositeDisposable disposables;

    /**
     * Both lists are created here once and never reassigned, so the pickers built in initViews
     * keep seeing the same objects that setGrades and setSubjects refill.
     */
    public List<GradeBean> grades = new ArrayList<>();
    public List<SubjectDTO> subjects = new ArrayList<>();

    public FeedbackImageAdapter imageAdapter;
    /**
     * Shared with imageAdapter, which receives this same list in initViews. collectAndUpload reads
     * each entry's file path from it.
     */
    public List<FileEntry> selectedMedia = new ArrayList<>();

    /**
     * Positions into grades and subjects. submitFeedback reads them, and the pickers use them as
     * their initial selection. Both start at 0 and are written through setGradeIndex and
     * setSubjectIndex.
     */
    public int gradeIndex = 0;
    public int subjectIndex = 0;

    public SelectionPopup gradePicker;
    public SubjectPickerView subjectPicker;

    public CaptureMenuDialog imagePicker;
    /**
     * Set by createCameraUri before the camera starts, because the result intent for request 1 is
     * not read. onActivityResult compresses this path instead.
     */
    public String cameraImagePath;
    public KProgressHUD imageProgressHud;
    public KProgressHUD saveProgressHud;
    /**
     * Exposed to the upload callbacks through getImagePaths and sent as the request's images by
     * submitFeedback. collectAndUpload empties it first, so a repeated submission starts from an
     * empty list.
     */
    public List<String> imagePaths = new ArrayList<>();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackBookActivity.class));
    }

    @Override
    public void handleUpdateData(UrlListHolder urlHolder) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_book;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Created before the loads and before any compression can start, since compressImage adds
        // to it.
        disposables = new CompositeDisposable();
        loadGrades();
        loadSubjects();
    }

    @Override
    public void initListener() {
        // Uses imageAdapter, so initViews must already have created it; otherwise this call fails
        // on a null reference.
        imageAdapter.setListener(new FeedbackImageClickHandler(this));
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarDark(this, true);
        WindowUtils.setTranslucent(this, true);
        WindowUtils.applyTopPadding(llTitle);

        etContent.addTextChangedListener(contentWatcher);
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});

        // saveProgressHud covers the upload and submission that collectAndUpload starts.
        // imageProgressHud below is shown while gallery picks are compressed.
        saveProgressHud = KProgressHUD.create(activity);
        saveProgressHud.setLabel(activity.getString(R.string.dialog_update_data_msg));
        saveProgressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);

        imageProgressHud = KProgressHUD.create(activity);
        imageProgressHud.setLabel("图片处理中...");
        imageProgressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);

        imagePicker = new CaptureMenuDialog(activity, new BookPermissionListener(this));

        // Both pickers receive the grades and subjects lists by reference, and those lists may
        // still be empty here. setGrades and setSubjects later fill the same objects.
        gradePicker = new SelectionPopup(activity, llMask, grades, R.layout.pop_grade_subject_bottom_picker,
                new GradeSelectListener(this));
        subjectPicker = new SubjectPickerView(activity, llMask, subjects, R.layout.pop_grade_subject_bottom_picker,
                new SubjectSelectListener(this));

        etName.setFilters(new InputFilter[]{new SymbolInputFilter()});
        // setFilters replaces the whole filter array, so the 500-character limit is listed again
        // beside the symbol filter to keep both in effect. updateWordCount relies on that limit.
        etContent.setFilters(new InputFilter[]{new SymbolInputFilter(), new InputFilter.LengthFilter(500)});

        rvImage.setLayoutManager(new GridLayoutManager(activity, 3));
        rvImage.setItemAnimator(new DefaultItemAnimator());
        // Three columns with 12dp spacing, matching the span of 3 given to the GridLayoutManager
        // above.
        rvImage.addItemDecoration(new GridSpacingItemDecoration(3, AppHelper.dpToPx(this, 12.0F), false));
        // The adapter is handed selectedMedia itself, so changes to that list appear once the
        // adapter is notified.
        imageAdapter = new FeedbackImageAdapter(this, selectedMedia, true);
        rvImage.setAdapter(imageAdapter);
    }

    /**
     * Refills the existing list in place instead of reassigning it, because the grade picker holds
     * this very list. result is not read.
     */
    public final void setGrades(String result, List<GradeBean> data) {
        grades.clear();
        grades.addAll(data);
    }

    /**
     * The same in-place refill for subjects, whose list the subject picker holds.
     */
    public final void setSubjects(String result, List<SubjectDTO> data) {
        subjects.clear();
        subjects.addAll(data);
    }

    @OnClick({R.id.llBack, R.id.etGrade, R.id.etSubject, R.id.btnNext})
    public void onViewClicked(View view) {

        // Drops taps that AppConfig.isFastClick reports as too close together, so a double tap
        // cannot open a picker twice or start two uploads.
        if (AppConfig.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llBack: {
                finish();
                break;
            }
            case R.id.etGrade: {
                // showAt receives the stored index, so the picker opens on the last chosen grade,
                // or on position 0 before any choice.
                gradePicker.show();
                gradePicker.showAt(etGrade, gradeIndex);
                break;
            }
            case R.id.etSubject: {
                subjectPicker.show();
                subjectPicker.showAt(etSubject, subjectIndex);
                break;
            }
            case R.id.btnNext: {
                // Passing true makes a failed check focus the first empty field and show a toast.
                if(validateInputs(true)) {
                    collectAndUpload();
                }
                break;
            }
            default:{
                break;
            }
        }
    }

    /**
     * Checks the name, then the grade, then the subject, and stops at the first empty one, so at
     * most one toast appears. Only emptiness is tested, and the content text and the images are
     * optional. With toastError false the check is silent.
     */
    public final boolean validateInputs(boolean toastError) {

        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            if (toastError) {
                etName.requestFocus();
                ToastHelper.show(activity, getString(R.string.book_feedback_error_empty_name));
            }
            return false;
        }

        String grade = etGrade.getText().toString();
        if (TextUtils.isEmpty(grade)) {
            if (toastError) {
                etGrade.requestFocus();
                ToastHelper.show(activity, getString(R.string.book_feedback_error_empty_grade));
            }
            return false;
        }

        String subject = etSubject.getText().toString();
        if (TextUtils.isEmpty(subject)) {
            if (toastError) {
                etSubject.requestFocus();
                ToastHelper.show(activity, getString(R.string.book_feedback_error_empty_subject));
            }
            return false;
        }

        return true;
    }

    public final void loadGrades() {
        // Returns at once. The response is handled by GradeCallback, which receives this activity,
        // so grades stays empty until that callback delivers data.
        ApiClient.getInstance().fetchAllGrades(new GradeCallback(this, activity, true));
    }

    public final void loadSubjects() {
        // Asynchronous like loadGrades; the response goes to SubjectCallback.
        ApiClient.getInstance().fetchAllSubjects(new SubjectCallback(this, activity, true));
    }

    public final void updateWordCount() {
        // Counts down from the 500-character limit. For example, 120 typed characters give 500 −
        // 120 = 380. The length filter keeps the result from going below 0.
        int remainWords = 500 - etContent.getText().toString().length();
        tvNum.setText(String.format("%d", remainWords));
    }

    public final Uri createCameraUri() {
        String newPath = AppConfig.newFeedbackImagePath();
        cameraImagePath = newPath;
        File capturedImage = new File(cameraImagePath);
        Uri targetUri;
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            targetUri = FileProvider.getUriForFile(FeedbackBookActivity.this,
                    getPackageName() + ".provider", capturedImage);
        } else {
            targetUri = Uri.fromFile(capturedImage);
        }
        return targetUri;
    }

    public final void openCamera() {

        Uri targetUri = createCameraUri();

        Intent intent;
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        // EXTRA_OUTPUT makes the camera save the full image to targetUri. Request code 1 routes
        // the result to the camera branch of onActivityResult.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, targetUri);
        startActivityForResult(intent, 1);
    }

    /**
     * Caps the total at five images. With 3 already in the adapter, the gallery allows 5 − 3 = 2
     * more picks; with 5 it shows a toast and does not open. isCamera(false) leaves out the
     * gallery's own camera entry, and request code 188 brings the picks back to onActivityResult.
     */
    public final void openGallery() {
        if (imageAdapter.getImageCount() >= 5) {
            ToastHelper.show(this, "最多可选择5张图片");
            return;
        }

        PictureSelector.create(FeedbackBookActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideImageEngine.getInstance())
                .isCamera(false)
                .maxSelectNum(5 - imageAdapter.getImageCount())
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 1) {
            // A single camera shot is the last image of its batch, so isLast is true.
            compressImage(cameraImagePath, true);
        } else if (requestCode == 188) {
            List<LocalMedia> target = PictureSelector.obtainMultipleResult(data);
            imageProgressHud.show();
            for (int i = 0, size = target.size(); i < size; i++) {
                LocalMedia media = target.get(i);
                // Only the final pick is flagged as last. For three picks, i = 0 and 1 pass false
                // and i = 2 passes true. The progress dialog is shown just before the loop.
                compressImage(media.getRealPath(), (i + 1) == size);
            }
        }
    }

    /**
     * Collects the on-disk path of each selected entry, resets imagePaths, shows saveProgressHud
     * and starts the upload chain. With no images, the chain submits at once.
     */
    public final void collectAndUpload() {
        List<String> selection = new ArrayList<>();
        for (FileEntry ent : selectedMedia) {
            selection.add(ent.getFile().getPath());
        }

        imagePaths.clear();
        saveProgressHud.show();
        uploadImageFiles(selection);
    }

    /**
     * Wraps ImageCompressor in an Observable that runs on RxJava's single shared thread, so
     * compressions run one after another in the order they started. The result, error or
     * completion is delivered to the three handlers on the main thread. isLast is passed on to
     * FeedbackImageAddConsumer, and the subscription is kept in disposables so onDestroy can
     * cancel it.
     */
    public void compressImage(String path, boolean isLast) {
        Observable<String> obj = Observable.create(new ImageCompressor(this, path));
        disposables.add(obj.subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedbackImageAddConsumer(this, isLast), new FeedbackErrorConsumer(this), new FeedbackEmptyAction(this)));
    }

    /**
     * Uploads only the first path of fileItems and hands both the list and that path to
     * BookUploadCallback; the uploadImages accessor lets a callback re-enter this method. An empty
     * list goes straight to submitFeedback, whether no images were chosen or the list has been
     * used up. With two paths, this call uploads only the first.
     */
    public final void uploadImageFiles(List<String> fileItems) {

        if (fileItems.size() == 0) {
            submitFeedback();
            return;
        }

        String currentItem = fileItems.get(0);
        File target = new File(currentItem);
        // The multipart field is named "file", the file's own name is the filename, and the body
        // is read from the file on disk.
        MultipartBody.Part fp = MultipartBody.Part.createFormData("file", target.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), target));
        ApiClient.getInstance().uploadFile(fp, new BookUploadCallback(this, activity, true, fileItems, currentItem));
    }

    /**
     * Builds the request from the form fields and the ids at gradeIndex and subjectIndex. grades
     * and subjects must hold entries at those indexes, or get throws IndexOutOfBoundsException.
     */
    public final void submitFeedback() {
        RequestFeedbackBookMissingCreate create = new RequestFeedbackBookMissingCreate();
        create.setContent(etContent.getText().toString());
        create.setGradeId(grades.get(gradeIndex).getId());
        create.setSubject(subjects.get(subjectIndex).getId());
        create.setBookName(etName.getText().toString());
        // imagePaths is passed as the list object itself, with whatever it holds at this point.
        create.setImages(imagePaths);

        ApiClient.getInstance().createBookMissingFeedback(create, new BookSubmitCallback(this, activity, true));
    }

    @Override
    public void onDestroy() {
        // Cancels compressions still running so that their handlers do not act on a destroyed
        // activity. The null check covers a destroy before initData created the set.
        if (disposables != null) {
            disposables.dispose();
            disposables.clear();
            disposables = null;
        }
        // Deletes the directory AppConfig.getFeedbackDir returns before handing over to
        // super.onDestroy.
        FileUtils.deleteDirectory(AppConfig.getFeedbackDir());
        super.onDestroy();
    }

    /**
     * Shows msg through ToastHelper.showMessage and closes the screen; the showErrorAndFinish
     * accessor forwards here.
     */
    public final void showToastAndFinish(String msg) {
        ToastHelper.showMessage(activity, msg);
        finish();
    }

    // Static accessors that the listeners and callbacks of app.feedback call with this activity.
    public static List getSelectedMedia(FeedbackBookActivity a) { return a.selectedMedia; }
    public static FeedbackImageAdapter getImageAdapter(FeedbackBookActivity a) { return a.imageAdapter; }
    public static KProgressHUD getImageProgressHud(FeedbackBookActivity a) { return a.imageProgressHud; }
    public static KProgressHUD getSaveProgressHud(FeedbackBookActivity a) { return a.saveProgressHud; }
    public static CaptureMenuDialog getImagePicker(FeedbackBookActivity a) { return a.imagePicker; }
    public static List<String> getImagePaths(FeedbackBookActivity a) { return a.imagePaths; }
    public static List<GradeBean> getGrades(FeedbackBookActivity a) { return a.grades; }
    public static List<SubjectDTO> getSubjects(FeedbackBookActivity a) { return a.subjects; }
    public static int getGradeIndex(FeedbackBookActivity a) { return a.gradeIndex; }
    public static void setGradeIndex(FeedbackBookActivity a, int index) { a.gradeIndex = index; }
    public static int getSubjectIndex(FeedbackBookActivity a) { return a.subjectIndex; }
    public static void setSubjectIndex(FeedbackBookActivity a, int index) { a.subjectIndex = index; }
    public static void setGradesFromList(FeedbackBookActivity a, String result, List<GradeBean> data) { a.setGrades(result, data); }
    public static void setSubjectsFromList(FeedbackBookActivity a, String result, List<SubjectDTO> data) { a.setSubjects(result, data); }
    public static void uploadImages(FeedbackBookActivity a, List<String> fileItems) { a.uploadImageFiles(fileItems); }
    public static void showErrorAndFinish(FeedbackBookActivity a, String msg) { a.showToastAndFinish(msg); }
    public static void openGalleryFor(FeedbackBookActivity a) { a.openGallery(); }
    public static void openCameraFor(FeedbackBookActivity a) { a.openCamera(); }
    /**
     * Each Activity getter from here down returns the same activity field inherited from
     * BaseActivity; there is one per caller.
     */
    public static Activity getGradeActivity(FeedbackBookActivity a) { return a.activity; }
    public static Activity getGradeToastActivity(FeedbackBookActivity a) { return a.activity; }
    public static Activity getSubjectActivity(FeedbackBookActivity a) { return a.activity; }
    public static Activity getSubjectToastActivity(FeedbackBookActivity a) { return a.activity; }
    public static Activity getSubmitActivity(FeedbackBookActivity a) { return a.activity; }
    public static Activity getSubmitToastActivity(FeedbackBookActivity a) { return a.activity; }
    public static Activity getUploadActivity(FeedbackBookActivity a) { return a.activity; }
    public static Activity getUploadToastActivity(FeedbackBookActivity a) { return a.activity; }
    public static Activity getCameraActivity(FeedbackBookActivity a) { return a.activity; }
    public static Activity getCurrentActivity(FeedbackBookActivity a) { return a.activity; }
}
