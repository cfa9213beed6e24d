/*
 * Shows a saved photo for cropping and writes the cropped, scaled result back over the same file.
 * When ImageProcessor is disabled, it only shows the photo, with options to cancel or keep a copy.
 * initData checks the path, shows the progress HUD and calls loadImage, which picks one of the two
 * layouts. cropImage does the heavy work on BackgroundExecutor and returns to the main thread
 * through NewCameraCropImageLoader. onDestroy deletes the file at filePath, which is why the
 * tagImageAgain button returns a copy instead.
 */
package com.teltator.teacher.activity;

import app.util.AppInitializer;
import app.util.BitmapUtils;
import app.util.FileUtils;
import app.util.ToastHelper;
import app.util.executor.BackgroundExecutor;
import app.core.AppConfig;
import app.core.image.ImageProcessor;
import app.dialog.ConfirmMessageDialog;
import app.callback.NewCameraCropConfirmListener;
import app.callback.NewCameraCropDoneListener;
import app.callback.NewCameraCropImageLoader;
import app.event.UrlListHolder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.teltator.teacher.R;
import com.teltator.teacher.view.CropImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NewCameraCropActivity extends BaseActivity {

    /**
     * cropContainer and tagImageContainer are two alternative layouts, crop controls and a plain
     * preview; loadImage leaves only one of them visible.
     */
    public FrameLayout cropContainer;
    public CropImageView cropImageView;
    public TextView cancelCropButton;
    public TextView submitCropButton;

    public FrameLayout tagImageContainer;
    public PhotoView pictureView;
    public TextView tagImageCancelButton;
    public TextView tagImageAgainButton;
    public TextView backButton;

    public String filePath;
    /**
     * Replaced on each showProgress call, so dismissProgress only acts on the newest HUD.
     */
    public KProgressHUD progressHud;
    /**
     * Set by cropImage; within this class it is cleared only through the static setCropping
     * accessor.
     */
    public boolean cropping = false;

    /* <editor-fold desc="callbacks reach the screen through these"> */
    public static String getFilePath(NewCameraCropActivity a) { return a.filePath; }
    public static FrameLayout getCropContainer(NewCameraCropActivity a) { return a.cropContainer; }
    public static FrameLayout getTagImageContainer(NewCameraCropActivity a) { return a.tagImageContainer; }
    public static PhotoView getPictureView(NewCameraCropActivity a) { return a.pictureView; }
    public static void setCropping(NewCameraCropActivity a, boolean cropping) { a.cropping = cropping; }
    public static void dismissProgressFromActivity(NewCameraCropActivity a) { a.dismissProgress(); }
    public static void deleteTempFileOnExit(NewCameraCropActivity a) { a.deleteFile(); }
    /* </editor-fold> */

    public static void start(Activity activity, Long folderId, String imagePath, int requestCode) {
        Intent intent = new Intent(activity, NewCameraCropActivity.class);
        intent.putExtra("folderId", folderId);
        intent.putExtra("filePath", imagePath);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_camera_crop;
    }

    @Override
    public void handleUpdateData(UrlListHolder event) {

    }

    @Override
    public void initData() {
        filePath = getIntent().getStringExtra("filePath");

        // A null or empty path cancels before any image work, so loadImage always receives a path.
        if (TextUtils.isEmpty(filePath)) {
            setResult(RESULT_CANCELED);
            ToastHelper.showInfo(this, "数据出错");
            finish();
            return;
        }

        // The HUD has to exist before loadImage runs, because all of its branches call
        // dismissProgress.
        showProgress();

        loadImage();
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(v -> {
            if (AppConfig.isFastClick()) {
                return;
            }
            showDiscardDialog();
        });

        cancelCropButton.setOnClickListener(v -> {
            if (AppConfig.isFastClick()) {
                return;
            }

            // The camera screen treats RESULT_CANCELED from request 200 by restoring its saved
            // flash state and staying open.
            setResult(RESULT_CANCELED);
            finish();
        });

        tagImageCancelButton.setOnClickListener(v -> {
            if (AppConfig.isFastClick()) {
                return;
            }
            setResult(RESULT_CANCELED);
            finish();
        });

        submitCropButton.setOnClickListener(v -> {
            if (AppConfig.isFastClick()) {
                return;
            }
            cropImage();
        });

        tagImageAgainButton.setOnClickListener(v -> {
            if (AppConfig.isFastClick()) {
                return;
            }

            // Makes sure the images directory exists before the copy target is created in it.
            File file = new File(AppConfig.getImagesDir());
            if (!file.exists()) {
                file.mkdirs();
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            // The file name is the local date and time, to the second, followed by -TEMP.jpg.
            String formatTime = dateFormat.format(new Date()) + "-TEMP.jpg";
            String path_b = file.getAbsolutePath() + File.separator + formatTime;
            File dest = new File(path_b);
            try {
                if (!dest.exists()) {
                    dest.createNewFile();
                }
                // Copies the photo in 1 KB chunks. The copy survives because onDestroy deletes
                // only the original at filePath.
                try (FileInputStream is = new FileInputStream(filePath);
                     FileOutputStream fos = new FileOutputStream(dest)) {
                    byte[] buffer = new byte[1024];
                    int temp = 0;

                    while ((temp = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, temp);
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs whether or not the copy threw, so the caller always gets path_b with
                // RESULT_OK. The camera screen passes this result on to its own caller and
                // finishes.
                setResult(RESULT_OK, new Intent().putExtra("filePath", path_b));
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        cropContainer = findViewById(R.id.llCropImage);
        cropImageView = findViewById(R.id.civPictureOriginal);
        cancelCropButton = findViewById(R.id.tvCropCancel);
        submitCropButton = findViewById(R.id.tvCropSubmit);

        tagImageContainer = findViewById(R.id.llTagImage);
        pictureView = findViewById(R.id.pvPicture);
        tagImageCancelButton = findViewById(R.id.tvTagImageCancel);
        tagImageAgainButton = findViewById(R.id.tvTagImageAgain);
        backButton = findViewById(R.id.tvBack);

        AppInitializer.initWindow(this);
        AppInitializer.initWindow(this, false);

        // Makes the first child of the content frame fit system windows and asks for insets again,
        // so its padding allows for the system bars.
        ViewGroup contentContainer = getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        View contentViewChild = contentContainer.getChildAt(0);
        if (contentViewChild != null) {
            contentViewChild.setFitsSystemWindows(true);
            ViewCompat.requestApplyInsets(contentViewChild);
        }
    }

    public final void dismissProgress() {
        // Dismisses the HUD only if it is showing, so calling this again does nothing.
        if (progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    public final void loadImage() {
        File imageFile = new File(filePath);
        if (!imageFile.exists()) {
            dismissProgress();
            setResult(RESULT_CANCELED);
            ToastHelper.showInfo(this, "数据出错");
            finish();
            return;
        }

        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Encodes the bitmap at JPEG quality 100 because ImageProcessor takes bytes, not a Bitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] imageData = stream.toByteArray();
        // The default crop quad is the four image corners, clockwise from top-left. A 3000 by 4000
        // image gives (0,0), (3000,0), (3000,4000), (0,4000).
        Point[] quad = new Point[]{
                new Point(0, 0),
                new Point(bitmap.getWidth(), 0),
                new Point(bitmap.getWidth(), bitmap.getHeight()),
                new Point(0, bitmap.getHeight())};

        if (ImageProcessor.enabled) {
            ImageProcessor.getInstance().setCropPoints(imageData, quad);
            cropImageView.setImageToCrop(bitmap, quad);
            dismissProgress();
        } else {
            dismissProgress();
            // Without the processor, the crop layout is hidden and the photo goes into the
            // zoomable PhotoView instead.
            cropContainer.setVisibility(View.GONE);
            pictureView.setImageBitmap(bitmap);
            tagImageContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void deleteFile() {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    public final void cropImage() {
        if (cropping) {
            ToastHelper.showError(activity, activity.getString(R.string.toast_is_cropping_img));
            return;
        }

        // Refuses to start when cropImageView.canRightCrop returns false, showing its own toast.
        if (!cropImageView.canRightCrop()) {
            ToastHelper.showError(activity, activity.getString(R.string.toast_is_cant_crop));
            return;
        }

        cropping = true;
        showProgress();
        BackgroundExecutor.getInstance().execute(() -> {
            File imageFile = new File(filePath);
            // Decodes the file again, because the bitmap from loadImage was only a local variable.
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
            ByteArrayOutputStream stream0 = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream0);
            byte[] imageData0 = stream0.toByteArray();

            Point[] points = cropImageView.getCropPoints();
            // Flattens the four points into x0, y0, x1, y1, x2, y2, x3, y3, in the order
            // getCropPoints returns them.
            int[] coors = {points[0].x, points[0].y, points[1].x, points[1].y, points[2].x, points[2].y, points[3].x, points[3].y};

            // cropAndSave writes to filePath. If it fails, the uncropped bitmap goes through the
            // same resize and save steps.
            boolean success = ImageProcessor.getInstance().cropAndSave(imageData0, filePath, coors);
            if (success) {
                File imageFile2 = new File(filePath);
                bitmap = BitmapFactory.decodeFile(imageFile2.getPath());
            }
            // Bounds of 1140 by 1749 are one third of the camera screen's 3420 by 5247.
            bitmap = BitmapUtils.resize(bitmap, 1140, 1749);
            FileUtils.saveBitmapToDefaultDir(bitmap, filePath);

            // 压缩
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] imageData = stream.toByteArray();
            // The file is written first by FileUtils and then by ImageProcessor.saveImage, from a
            // new JPEG encoding of the same bitmap.
            ImageProcessor.getInstance().saveImage(imageData, filePath);

            // UI work goes back to the main thread; cropping stays true until something calls
            // setCropping.
            runOnUiThread(new NewCameraCropImageLoader(this));
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key asks about retaking, while the on-screen back button asks about
        // discarding.
        showRetakeDialog();
    }

    @Override
    public void onDestroy() {
        // Removes the working file whenever the screen is destroyed, whichever button closed it.
        deleteFile();
        super.onDestroy();
    }

    public final void showRetakeDialog() {
        ConfirmMessageDialog dialog = new ConfirmMessageDialog(this, new NewCameraCropConfirmListener(this), "重新拍照?", "取消", "确认");
        dialog.show();
    }

    public final void showProgress() {
        // Creates a new HUD on every call instead of reusing the previous one.
        progressHud = KProgressHUD.create(activity);
        progressHud.setLabel("图片处理中");
        progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressHud.show();
    }

    public final void showDiscardDialog() {
        ConfirmMessageDialog dialog = new ConfirmMessageDialog(this, new NewCameraCropDoneListener(this), "放弃拍照?", "取消", "确认");
        dialog.show();
    }
}
