/*
 * Shows the signed-in user's profile (avatar, name, school, subjects, app version) and lets the
 * user replace the avatar from the gallery or the camera. Both sources lead to one crop step.
 * Gallery picks return under request code 0 and go through imagePicker, and camera shots return
 * under code 1; either way startCrop runs, and its result under code 2 is read back from
 * cropOutputUri and uploaded. The upload and the avatar-URL save share the uploading flag, so a
 * second request is dropped while it is set. Profile data is read from the global
 * AppConfig.currentUser and AppConfig.currentTeacher rather than held here.
 */
package com.teltator.teacher.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.teacher.R;
import com.teltator.teacher.activity.BaseActivity;
import com.teltator.teacher.activity.ModifyNameActivity;
import com.teltator.teacher.basemodule.dto.TeacherDTO;
import com.teltator.teacher.basemodule.dto.UserDTO;
import com.teltator.teacher.basemodule.request.RequestTeacherUserResetAvatarUrl;
import com.teltator.teacher.fragment.MineFragment;
import com.teltator.teacher.home.HomeFragment;
import com.makeramen.roundedimageview.RoundedImageView;

import app.picker.image.ImagePicker;
import app.picker.image.ImagePickerListener;
import app.core.AppConfig;
import app.dialog.CaptureMenuDialog;
import app.event.PathListHolder;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.http.ApiClient;
import app.setting.AvatarSaveCallback;
import app.core.TeacherInfoCallback;
import app.setting.UploadAvatarCallback;
import app.setting.UserInfoDialogListener;
import app.ui.StatusBarUtils;
import app.util.ToastHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.net.URI;
import java.util.Arrays;

/**
 * 个人信息
 */
@RuntimeTypeMarker
public class UserInfoActivity extends BaseActivity implements ImagePickerListener {

    /**
     * Filled in from the layout by UserInfoActivity_ViewBinding and set back to null when it
     * unbinds, so these can only be used between binding and unbinding.
     */
    @BindView(R.id.ivAvatar) public RoundedImageView ivAvatar;
    @BindView(R.id.tvName) public TextView tvName;
    @BindView(R.id.tvSchool) public TextView tvSchool;
    @BindView(R.id.tvSubject) public TextView tvSubject;
    @BindView(R.id.tvVersion) public TextView tvVersion;
    @BindView(R.id.llSchools) public LinearLayout llSchools;

    /**
     * Created in onCreate with this activity as both context and listener; onActivityResult hands
     * it gallery results.
     */
    public ImagePicker imagePicker;
    public CaptureMenuDialog captureMenuDialog;
    /**
     * Set by uploadAvatarFile and submitAvatarUrl before they send a request; while it is true,
     * both return without sending. Nothing in this class clears it.
     */
    public boolean uploading = false;
    /**
     * Written by startCrop and read when the crop result (request code 2) arrives, so it names the
     * output file of the latest crop request.
     */
    public Uri cropOutputUri;

    /**
     * Launches this screen from the given activity with no extras.
     */
    public static void start(Activity act){
        Intent intent = new Intent(act, UserInfoActivity.class);
        act.startActivity(intent);
    }

    /**
     * 选中图片后打开裁剪
     * @param path 图片的本地文件路径
     */
    @Override
    public void onImageSelected(String path, boolean crop, boolean compress,boolean gifFormat, String mimeType) {
        // Turns the picked local file path into a URI the crop activity can open, then starts
        // cropping. Any failure, such as a path the FileProvider is not set up to serve, is caught
        // and shown as an error toast.
        try {
            File file = new File(path);
            Uri selectedFileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authority = activity.getApplicationContext().getPackageName() + ".provider";
                selectedFileUri = FileProvider.getUriForFile(activity, authority, file);
            }else{
                selectedFileUri =  Uri.fromFile(file);
            }
            startCrop(selectedFileUri);
        } catch (Exception e){
            e.printStackTrace();
            ToastHelper.showError(activity, "打开图片时发生错误");
        }
    }

    /**
     * Sends the image to the system crop activity and asks for a 1:1 crop scaled to 200×200 px,
     * written to AppConfig.getSmallImagePath(). The result comes back to onActivityResult as
     * request code 2.
     */
    public void startCrop(Uri uri){
        Intent intent = new Intent("com.android.camera.action.CROP");    //打开系统自带的裁剪图片
        intent.setDataAndType(uri, "image/*");
        // The crop app needs read access to the source content URI; without the grant it cannot
        // open the picked or captured image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        //剪裁结果图片的长宽比
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //剪裁结果图片的宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scale", true);
        // Kept in a field because the crop result is found through this URI, not through the
        // returned intent; case 2 rebuilds the File from it.
        cropOutputUri = Uri.parse("file://" + AppConfig.getSmallImagePath());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        // Intent extras are keyed by name, so this JPEG value replaces the PNG one set above.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 2);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onCameraError(int errorCode) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData() {
        refreshUserInfo();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initViews() {
        tvVersion.setText("当前版本："+AppConfig.getVersionName((Context) this));
        // The dialog gets a UserInfoDialogListener bound to this activity; tapping the avatar row
        // opens it.
        captureMenuDialog = new CaptureMenuDialog(activity, new UserInfoDialogListener(this));
        hideSchoolsIfTeacher();
    }

    /**
     * Opens a gallery app for an image under request code 0, or shows an info toast when no
     * installed app handles ACTION_PICK.
     */
    public final void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 0);
        } else {
            ToastHelper.showInfo(this, "未找到图片查看器");
        }
    }

    public final void fetchUserInfo() {
        // The lambda reads AppConfig.currentTeacher when the callback runs it, not when this
        // request is made, so it shows whatever value is there at that moment.
        ApiClient.getInstance().fetchCurrentTeacher(new TeacherInfoCallback(activity, true, activity, () -> showTeacher(AppConfig.currentTeacher)));
    }

    /**
     * Builds a URI for the fixed icon file at AppConfig.getIconPath(), using the same FileProvider
     * rule as onImageSelected. takePhoto and the code-1 result both call it, so both point at the
     * same file.
     */
    public final Uri createImageUri() {
        File iconfile = new File(AppConfig.getIconPath());
        Uri iconUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = getPackageName() + ".provider";
            iconUri = FileProvider.getUriForFile(this, authority, iconfile);
        } else {
            iconUri = Uri.fromFile(iconfile);
        }
        return iconUri;
    }

    public final void takePhoto() {
        // The camera app writes the shot straight into the icon file. That is why case 1 rebuilds
        // this URI instead of reading the result intent.
        Uri iconUri = createImageUri();
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, iconUri);
        startActivityForResult(intent, 1);
    }

    /**
     * Hides the school row when the flag computed from the current teacher's roles equals 6. With
     * no teacher loaded, the row keeps its layout visibility.
     */
    public final void hideSchoolsIfTeacher(){
        UserDTO user = AppConfig.currentTeacher;
        if (user == null){
            return;
        }
        if (AppConfig.getSubjectFlag(user.getRoles()) == 6){
            llSchools.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of any request code are ignored, and the current avatar
        // stays as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    Uri uri = data.getData();
                    // The picker was created with this activity as its listener; onImageSelected
                    // is the listener method that takes a local path and starts the crop.
                    imagePicker.handlePickResult(uri, Build.VERSION.SDK_INT);
                    break;
                case 1:
                    //裁剪拍摄的照片
                    startCrop(createImageUri());
                    break;
                case 2:
                    try {
                        URI uriCrop = new URI(cropOutputUri.toString());
                        File file = new File(uriCrop);
                        uploadAvatarFile(file);
                    } catch (Exception e){
                        e.printStackTrace();
                        ToastHelper.showError(activity, "上传头像时发生错误");
                    }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePicker = new ImagePicker(this, this, this);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FFF5F5F9"));
    }

    /**
     * Sends the file as the multipart form part "file" under its own file name, and
     * UploadAvatarCallback receives the response. Returns at once, sending nothing, while
     * uploading is set.
     */
    public final void uploadAvatarFile(File file) {
        if (this.uploading) {
            return;
        }
        this.uploading = true;
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("file",  file.getName(), fileBody);
        ApiClient.getInstance().uploadFile(part, new UploadAvatarCallback(this,activity, false));
    }

    /**
     * Saves the given URL as the user's avatar through resetAvatarUrl and also passes the URL to
     * AvatarSaveCallback. It is blocked by the same uploading flag as uploadAvatarFile.
     */
    public final void submitAvatarUrl(String avatarUrl) {
        if (this.uploading) {
            return;
        }
        this.uploading = true;
        RequestTeacherUserResetAvatarUrl request = new RequestTeacherUserResetAvatarUrl();
        request.setAvatarUrl(avatarUrl);
        ApiClient.getInstance().resetAvatarUrl(request, new AvatarSaveCallback(this,activity, false,avatarUrl));
    }

    @OnClick({R.id.llBack, R.id.llAvatar, R.id.llName,R.id.tvTitle})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.llBack:
                // AppConfig.isFastClick guards the back, avatar and name rows against repeated
                // taps. The title tap counter below does not use it, so every title tap counts.
                if (AppConfig.isFastClick()) {
                    return;
                }
                this.finish();
                break;
            case R.id.llAvatar:
                if (AppConfig.isFastClick()) {
                    return;
                }
                captureMenuDialog.show();
                break;
            case R.id.llName:
                if (AppConfig.isFastClick()) {
                    return;
                }
                ModifyNameActivity.launch(this.activity);
                break;
            case R.id.tvTitle:
                // While the version line is hidden, each title tap adds one and the tenth tap
                // shows it; while it is visible, each tap subtracts one and it hides at zero or
                // below. Starting hidden at 0, ten taps show it (count 10) and ten more hide it
                // (count 0). If the layout starts it visible, the first tap makes the count -1 and
                // hides it, so eleven taps are then needed to show it again.
                if (tvVersion.getVisibility() == View.GONE) {
                    versionTapCount++;
                    if (versionTapCount >= 10) {
                        tvVersion.setVisibility(View.VISIBLE);
                    }
                }else {
                    versionTapCount--;
                    if (versionTapCount <= 0){
                        tvVersion.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shared between taps by onViewClicked and starts at 0 for each new instance of the activity.
     */
    public int versionTapCount = 0;

    /**
     * 显示用户头像
     */
    public final void showAvatar() {
        // Loads the URL from AppConfig.buildAvatarUrl into ivAvatar as a circle. It falls back to
        // the default image when there is no user or no URL, or when the load fails.
        UserDTO userDTO = AppConfig.currentUser;
        if (userDTO == null || TextUtils.isEmpty(userDTO.getAvatarUrl())) {
            ivAvatar.setImageResource(R.mipmap.avatar_default);
        } else {
            String url = AppConfig.buildAvatarUrl( AppConfig.currentUser.getAvatarUrl());
            RequestManager requestManager = Glide.with(this);
            requestManager.applyDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().error(R.mipmap.avatar_default));
            RequestBuilder request = (RequestBuilder) requestManager.load(url).circleCrop();
            request.into(ivAvatar);
            //通知 MineFragment、HomeFragment 更新
            org.greenrobot.eventbus.EventBus.getDefault().post(new UrlListHolder(Arrays.asList(new String[]{MineFragment.class.getSimpleName()})));
            org.greenrobot.eventbus.EventBus.getDefault().post(new PathListHolder(Arrays.asList(new String[]{HomeFragment.class.getSimpleName()})));
        }
    }

    /**
     * Repaints the avatar, name and version from AppConfig.currentUser, then calls fetchUserInfo
     * so school and subjects are reloaded. Unlike showAvatar, it posts no events. It runs from
     * initData and again on each UrlListHolder update.
     */
    public void refreshUserInfo(){
        if (AppConfig.currentUser == null || TextUtils.isEmpty(AppConfig.currentUser.getAvatarUrl())) {
            ivAvatar.setImageResource(R.mipmap.avatar_default);
        } else {
            String url =  AppConfig.buildAvatarUrl(AppConfig.currentUser.getAvatarUrl());
            RequestManager requestManager = Glide.with(activity);
            requestManager.applyDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().error(R.mipmap.avatar_default));
            RequestBuilder request = (RequestBuilder) requestManager.load(url).circleCrop();
            request.into(ivAvatar);
        }

        if (AppConfig.currentUser != null) {
            this.tvName.setText(AppConfig.currentUser.getName());
        }
        this.tvVersion.setText("当前版本： "+AppConfig.getVersionName((Context) activity));

        //在此处去重新显示教师数据
        fetchUserInfo();
    }

    /**
     * Any UrlListHolder delivered here triggers a full refresh, whatever class names it lists.
     */
    @Override
    public void handleUpdateData(UrlListHolder urlListHolder){
        refreshUserInfo();
    }

    /**
     * Fills in school and subjects. An empty school name shows the "no school" string resource,
     * and a null teacher leaves both fields as they were.
     */
    public final void showTeacher(TeacherDTO dto) {
        if (dto != null) {
            String name = dto.getSchoolName();
            if (TextUtils.isEmpty(name)) {
                tvSchool.setText(getString(R.string.user_info_school_none));
            } else {
                tvSchool.setText(name);
            }
            tvSubject.setText(AppConfig.formatSubjects(activity, dto.getTeachSubjects()));
        }

    }
}
