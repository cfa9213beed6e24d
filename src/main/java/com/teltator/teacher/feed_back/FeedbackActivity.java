/*
 * A feedback form with a message of up to 500 characters, optional contact details and up to five
 * pictures. Pictures come from the camera (request code 1) or from the PictureSelector gallery
 * (request code 188). Each one is compressed off the main thread by ImageCompressTask, and the
 * result goes to ImageAddConsumer on the main thread. When the form is submitted with no pictures,
 * submitFeedback sends it at once. Otherwise prepareUpload gathers the file paths, shows the
 * upload HUD and starts uploadImages, which uploads one path per call through
 * FeedbackUploadCallback and submits once it is given an empty list. Callbacks and listeners reach
 * shared state through the static accessors at the end.
 */
package com.teltator.teacher.feed_back;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.basemodule.request.RequestFeedbackCreate;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.core.AppConfig;
import app.adapter.FeedbackImageAdapter;
import app.workfile.model.FileEntry;
import app.dialog.CaptureMenuDialog;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.feedback.CompleteAction;
import app.feedback.ContentLengthWatcher;
import app.feedback.ErrorConsumer;
import app.feedback.FeedbackPermissionListener;
import app.feedback.FeedbackSubmitCallback;
import app.feedback.FeedbackUploadCallback;
import app.feedback.ImageAddConsumer;
import app.feedback.ImageCompressTask;
import app.feedback.ImageListListener;
import app.feedback.SubmitButtonWatcher;
import app.http.ApiClient;
import app.ui.StatusBarUtils;
import app.ui.widget.GridSpacingItemDecoration;
import app.util.AppHelper;
import app.util.GlideImageEngine;
import app.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//问题反馈
@RuntimeTypeMarker
public class FeedbackActivity extends BaseActivity {

    //返回
    @BindView(R.id.llBack)
    public LinearLayout llBack;

    //原因
    @BindView(R.id.etContent)
    public EditText etContent;

    //数量
    @BindView(R.id.tvNum)
    public TextView tvNum;

    //手机/邮箱
    @BindView(R.id.etMobile)
    public EditText etMobile;

    //列表
    @BindView(R.id.rvImage)
    public RecyclerView rvImage;

    //提交
    @BindView(R.id.tvOK)
    public Button tvOK;

    /**
     * Set to true by submitFeedback to stop repeat sends; in this class only the static
     * setSubmitting clears it.
     */
    public boolean submitting = false;
    /**
     * Created in initData, then disposed and nulled in onDestroy; compressAndUpload needs it
     * non-null, so it works only between those two calls.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * uploadHud is shown when an upload run starts, and processingHud while gallery picks are
     * being compressed.
     */
    public KProgressHUD uploadHud;
    public KProgressHUD processingHud;

    //图片列表
    public List<FileEntry> selectedMedia = new ArrayList<>();
    /**
     * Built over the same selectedMedia list object in initViews; initListener uses it, so
     * initViews must run first.
     */
    public FeedbackImageAdapter imageAdapter;
    /**
     * Created on first use and then reused for every later pick.
     */
    public Dialog pickDialog;

    //拍照图片路径
    public String photoPath;
    /**
     * Cleared at the start of each upload run and sent as the request's images by submitFeedback;
     * prepareUpload's local list of the same name is a separate list.
     */
    public List<String> imagePaths = new ArrayList<>();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    // 处理事件
    @Override
    public void handleUpdateData(UrlListHolder data) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
        // Must exist before any compression is subscribed.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // With an empty message this shows 500.
        refreshCount();
    }

    @Override
    public void initListener() {
        etContent.addTextChangedListener(new ContentLengthWatcher(this));
        etMobile.addTextChangedListener(new SubmitButtonWatcher(this));
        llBack.setOnClickListener(v -> {
            if (AppConfig.isFastClick()) return;
            finish();
        });

        tvOK.setOnClickListener(v -> {
            if (AppConfig.isFastClick()) return;
            // With no pictures the request goes out directly; otherwise every picture is uploaded
            // first.
            if (selectedMedia.isEmpty()) {
                submitFeedback();
            } else {
                prepareUpload();
            }
        });
        imageAdapter.setListener(new ImageListListener(this));
    }

    @Override

    public void initViews() {

        // Three thumbnails per row, with 12dp spacing converted to pixels.
        rvImage.setLayoutManager(new GridLayoutManager(activity, 3));
        rvImage.setItemAnimator(new DefaultItemAnimator());
        rvImage.addItemDecoration(new GridSpacingItemDecoration(3, AppHelper.dpToPx(this, 12), false));
        imageAdapter = new FeedbackImageAdapter(this, selectedMedia);
        rvImage.setAdapter(imageAdapter);

        // Both HUDs are built once here and only shown or hidden later.
        uploadHud = KProgressHUD.create(activity);
        uploadHud.setLabel(activity.getString(R.string.dialog_update_data_msg));
        uploadHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);

        processingHud = KProgressHUD.create(activity);
        processingHud.setLabel("图片处理中...");
        processingHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, Color.parseColor("#FFF5F5F9"));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run even if initData never did; dispose cancels any
        // compressions still pending.
        if (disposables != null) {
            disposables.dispose();
            disposables.clear();
            disposables = null;
        }
        // Removes the files left in AppConfig's feedback directory once the screen is gone.
        com.blankj.utilcode.util.FileUtils.deleteAllInDir(AppConfig.getFeedbackDir());
    }

    @OnClick({R.id.llRecord})
    public void onViewClicked() {
        if (AppConfig.isFastClick()) {
            return;
        }
        HistoryFeedBackActivity.start(this);
    }

    public final void submitFeedback() {
        // A send already under way makes further calls return at once.
        if (submitting) return;
        submitting = true;
        tvOK.setEnabled(false);
        String content = etContent.getText().toString();
        RequestFeedbackCreate requestFeedbackCreate = new RequestFeedbackCreate();
        List<String> urls = new ArrayList<>();
        if (!selectedMedia.isEmpty()) {
            for (FileEntry entry : selectedMedia) {
                // Only entries of type 2 that have a non-empty URL are gathered.
                if (entry.getType() == 2 && !TextUtils.isEmpty(entry.getUrl())) {
                    urls.add(entry.getUrl());
                }
            }
            // Uses the imagePaths field, which is cleared in prepareUpload and exposed to
            // callbacks through getImagePaths.
            requestFeedbackCreate.setImages(imagePaths);
        }
        // Contact details are sent only when something is left after trimming.
        if (!TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            requestFeedbackCreate.setContactInfo(etMobile.getText().toString().trim());
        }

        requestFeedbackCreate.setContent(content);
        // The version is sent with a 教师端 prefix, for example 教师端 followed by the version name.
        requestFeedbackCreate.setAppVersion("教师端" + AppConfig.getVersionName(this));
        requestFeedbackCreate.setDeviceBrand(com.blankj.utilcode.util.DeviceUtils.getManufacturer());
        requestFeedbackCreate.setDeviceOs("安卓");
        requestFeedbackCreate.setDeviceType(com.blankj.utilcode.util.DeviceUtils.getModel());
        requestFeedbackCreate.setDeviceVersionCore(com.blankj.utilcode.util.DeviceUtils.getSDKVersionName());
        requestFeedbackCreate.setDeviceVersionCustom(com.blankj.utilcode.util.RomUtils.getRomInfo().getName() + com.blankj.utilcode.util.RomUtils.getRomInfo().getVersion());
        // The network field is the operator name and the network type joined by one space.
        requestFeedbackCreate.setNet(NetworkUtils.getNetworkOperatorName() + " " + NetworkUtils.getNetworkType());

        ApiClient.getInstance().createFeedback(requestFeedbackCreate, new FeedbackSubmitCallback(this, activity,false));
    }

    public void compressAndUpload(String path, boolean finish) {
        // Schedulers.single runs all compressions on one shared thread, one after another in
        // subscription order, and results come back on the main thread; finish marks the last
        // picture of a batch.
        disposables.add(Observable.create(new ImageCompressTask(this, path))
                .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageAddConsumer(this, finish), new ErrorConsumer(this), new CompleteAction(this))
        );
    }

    public final void prepareUpload() {
        // Takes one path for each selected entry, in list order, from its file.
        List<String> imagePaths = new ArrayList<>();
        for (FileEntry entry : selectedMedia) {
            imagePaths.add(entry.getFile().getPath());
        }

        // The field is emptied before a new run so results from an earlier attempt are not sent
        // again.
        this.imagePaths.clear();
        uploadHud.show();
        uploadImages(imagePaths);
    }

      public final void uploadImages(List<String> imagePaths) {
        // An empty list means every upload is done, so the form is submitted.
        if (imagePaths.size() == 0) {
            submitFeedback();
            return;
        }
        // Only the first path is uploaded by this call; the whole list and that path are handed to
        // the callback.
        String path = imagePaths.get(0);
        File file = new File(path);
        // The picture is sent as a multipart part named "file", with the file's own name.
        okhttp3.MultipartBody.Part body = okhttp3.MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        ApiClient.getInstance().uploadFile(body, new FeedbackUploadCallback(this, activity, true, imagePaths, path));
    }



    public final void openGallery2() {
        // With 5 pictures already chosen the gallery is not opened; with 3 chosen the gallery
        // allows 2 more.
        if (imageAdapter.getImageCount() >= 5) {
            ToastHelper.showError(this, "最多可选择5张图片");
            return;
        }

        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideImageEngine.getInstance())
                .isCamera(false)
                .maxSelectNum(5 - imageAdapter.getImageCount())
                .forResult(188);
    }

    public final void openCamera() {
        // getCameraUri also sets photoPath, which the camera result later reads, so it must be
        // called before the camera is started.
        Uri uri = getCameraUri();

        // 获取系统相机
        Intent intent;
        // Both branches build the same intent; on Android 7 and later, read permission is also
        // granted for the FileProvider URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        // 指定照片存储位置
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 1 sends the result back to the camera branch of onActivityResult.
        startActivityForResult(intent, 1);
    }

    public final void showPickDialog() {
        // The dialog is created once and reused for later picks.
        if (pickDialog == null) {
            pickDialog = new CaptureMenuDialog(activity, new FeedbackPermissionListener(this));
        }
        pickDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera or gallery, are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                compressAndUpload(photoPath, true);
            }else if (requestCode == 188){
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                processingHud.show();
                for(int i = 0; i < medias.size(); i++) {
                    // For three picked pictures the finish flags come out false, false, true, so
                    // only the last compression ends the batch.
                    compressAndUpload(medias.get(i).getRealPath(), i + 1 == medias.size());
                }
            }
        }
    }

    /**
     * 获取拍照的uri
     * @return  返回过程中获取的uri
     */
    public final Uri getCameraUri() {
        // Each call gets a new file path, so every photo is saved to a different file.
        photoPath = AppConfig.newFeedbackImagePath();
        File photoFile = new File(photoPath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
        } else {
            uri = Uri.fromFile(photoFile);
        }
        return uri;
    }

    public final void refreshCount() {
        String content = etContent.getText().toString();
        // The counter shows the characters left out of 500; for example, a 120-character message
        // shows 380.
        int count = 500;

        count -= content.length();

        tvNum.setText(String.format("%d", count));
    }

    @Override
    public void onBackPressed() {
        // Adds nothing to the default Back behavior.
        super.onBackPressed();
    }

    // Static accessors that the listeners and callbacks of app.feedback call with this activity.
    public static List getSelectedMedia(FeedbackActivity a) { return a.selectedMedia; }
    public static FeedbackImageAdapter getImageAdapter(FeedbackActivity a) { return a.imageAdapter; }
    public static KProgressHUD getProcessingHud(FeedbackActivity a) { return a.processingHud; }
    public static KProgressHUD getUploadHud(FeedbackActivity a) { return a.uploadHud; }
    public static List<String> getImagePaths(FeedbackActivity a) { return a.imagePaths; }
    public static void setSubmitting(FeedbackActivity a, boolean submitting) { a.submitting = submitting; }
    public static void uploadImages(FeedbackActivity a, List<String> imagePaths) { a.uploadImages(imagePaths); }
    public static void refreshCount(FeedbackActivity a) { a.refreshCount(); }
    public static void showPickDialog(FeedbackActivity a) { a.showPickDialog(); }
    public static void openCamera(FeedbackActivity a) { a.openCamera(); }
    /**
     * This accessor runs openGallery2.
     */
    public static void openGallery3(FeedbackActivity a) { a.openGallery2(); }
    public static Activity getHostActivity(FeedbackActivity a) { return a.activity; }
    /**
     * Each of these returns the same activity field as getHostActivity.
     */
    public static Activity getRootActivity(FeedbackActivity a) { return a.activity; }
    public static Activity getCurrentActivity(FeedbackActivity a) { return a.activity; }
    public static Activity getDialogActivity(FeedbackActivity a) { return a.activity; }
    public static Activity getCameraActivity(FeedbackActivity a) { return a.activity; }
    public static Activity getOwnerActivity(FeedbackActivity a) { return a.activity; }
    public static Activity getGalleryActivity(FeedbackActivity a) { return a.activity; }
    public static Activity getCaptureActivity(FeedbackActivity a) { return a.activity; }
    public static Activity getPickerActivity(FeedbackActivity a) { return a.activity; }
}
