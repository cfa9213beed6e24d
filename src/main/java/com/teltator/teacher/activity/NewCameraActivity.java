/*
 * Runs a full-screen camera that takes a photo or picks one from the gallery, scales it and saves
 * it as a temporary JPEG, then opens the crop screen on it. Picture bytes go through
 * processPicture on a background thread, and a gallery pick comes back through onActivityResult;
 * both reach saveAndCrop. The capturing flag is set on the shutter tap and cleared at the end of
 * saveAndCrop, so it blocks a second shot while one is being processed. Accelerometer and
 * magnetometer readings feed checkOrientation, which posts messages to orientationHandler
 * according to how level the phone is. The flash choice is kept in preferences.
 */
package com.teltator.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.teltator.teacher.R;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.wang.avi.AVLoadingIndicatorView;

import app.callback.CameraLaunchCallback;
import app.callback.NewCameraCallback;
import app.callback.NewCameraFocusListener;
import app.callback.NewCameraFocusHandler;
import app.core.AppConfig;
import app.event.RuntimeTypeMarker;
import app.event.UrlListHolder;
import app.core.image.ImageProcessor;
import app.util.permission.dialog.CallPhoneDialog;
import app.util.permission.dialog.AgreementConstants;
import app.util.BitmapUtils;
import app.util.FileUtils;
import app.util.ImageRotateUtils;
import app.util.PreferenceUtil;
import app.util.executor.BackgroundExecutor;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.CameraUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

@RuntimeTypeMarker
public class NewCameraActivity extends BaseActivity implements View.OnClickListener, SensorEventListener {

    public ImageView flashButton;
    public RelativeLayout captureLayout;
    public ImageView cancelButton;
    public ImageView captureButton;
    public ImageView libraryButton;

    public CameraView cameraView;
    public AVLoadingIndicatorView loadingIndicator;

    /**
     * Passed on to the crop screen; it is 0 when the launching intent has no folder_id.
     */
    public Long folderId;
    public String openFrom;

    public LinearLayout parallelLayout; // 平行摄影
    public LinearLayout allPageLayout;  // 整页摄影
    public ImageView focusMarker;  // 聚焦框

    /**
     * Mirrors the torch state shown on flashButton. Only toggleFlash writes it to the use_flash
     * preference, so the off state set by resetFlash is not saved.
     */
    public boolean flashOn;
    public Bitmap bitmap;
    /**
     * Set on a shutter tap and cleared in saveAndCrop; while true, further shutter taps are
     * ignored.
     */
    public boolean capturing;

    public int retryCount = 0;

    public SensorManager sensorManager;
    public Sensor accelerometer, magnetometer;
    /**
     * rotationMatrix holds 9 entries (a 3x3 matrix) and orientation holds azimuth, pitch and roll
     * in radians, both reused on every accelerometer event.
     */
    public float[] rotationMatrix, orientation, accelerometerValues, magnetometerValues;

    public boolean needResume = false;
    /**
     * Rotation of the latest preview frame, written by the frame processor and read in
     * processPicture.
     */
    public int frameRotation = 0;

    /* <editor-fold desc="callbacks reach the screen through these"> */
    public static CameraView getCameraView(NewCameraActivity a) { return a.cameraView; }
    public static LinearLayout getParallelLayout(NewCameraActivity a) { return a.parallelLayout; }
    public static LinearLayout getAllPageLayout(NewCameraActivity a) { return a.allPageLayout; }
    public static ImageView getFocusMarker(NewCameraActivity a) { return a.focusMarker; }
    public static void releaseSensors(NewCameraActivity a) { a.unregisterSensors(); }
    /* </editor-fold> */

    public static void startCamera(Activity activity, int requestCode) {
        // Asks for camera, write-storage and read-storage permissions. The activity and request
        // code go to CameraLaunchCallback, so this method does not start the screen itself.
        CallPhoneDialog.requestPermissions(activity, new CameraLaunchCallback(activity, requestCode), AgreementConstants.PERMISSION_CAMERA, AgreementConstants.PERMISSION_WRITE_STORAGE, AgreementConstants.PERMISSION_READ_STORAGE);
    }

    /**
     * Created when the object is initialised, with this activity passed in; checkOrientation sends
     * it messages 2 and 3.
     */
    public Handler orientationHandler = new NewCameraFocusHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void handleUpdateData(UrlListHolder event) {

    }

    @Override
    public void initData() {
        folderId = getIntent().getLongExtra("folder_id", 0);
        openFrom = getIntent().getStringExtra("open_from");
    }

    @Override
    public void initListener() {
        captureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        libraryButton.setOnClickListener(this);

        //最后的帧旋转参数
        cameraView.addFrameProcessor(frame -> frameRotation = frame.getRotation());

        cameraView.addCameraListener(new NewCameraFocusListener(this));
    }

    @Override
    public void initViews() {
        CameraLogger.setLogLevel(0);
        cameraView = findViewById(R.id.cameraView);
        // Tying CameraView to this lifecycle lets it open and close with the screen, alongside the
        // explicit open and close in onResume and onPause.
        cameraView.setLifecycleOwner(this);

        flashButton = findViewById(R.id.ivCaptureFlash);
        captureLayout = findViewById(R.id.rlCapture);
        cancelButton = findViewById(R.id.ivCaptureCancle);
        captureButton = findViewById(R.id.ivCapture);
        libraryButton = findViewById(R.id.ivLibrary);

        parallelLayout = findViewById(R.id.llParallel);
        allPageLayout = findViewById(R.id.llAllPage);
        focusMarker = findViewById(R.id.focusMarker);  // 聚焦框

        loadingIndicator = findViewById(R.id.avLoadingIndicatorView);

        // Must come after flashButton and cameraView are looked up, because it sets both of them.
        restoreFlashState();

        sensorManager = (SensorManager) activity.getSystemService(SENSOR_SERVICE);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // These arrays stay zero-filled until sensor events replace them with the arrays delivered
        // in each event.
        accelerometerValues = new float[3];
        rotationMatrix = new float[9];
        magnetometerValues = new float[3];
        orientation = new float[3];
    }

    @Override
    public void onClick(View v) {
        // Taps that come faster than AppConfig.isFastClick allows are dropped for every button.
        if (AppConfig.isFastClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.ivCaptureFlash) {
            toggleFlash();
        } else if (id == R.id.ivCaptureCancle) {
            finish();
        } else if (id == R.id.ivCapture) {
            // A second shutter tap is ignored while a shot is still being processed.
            if (capturing) {
                return;
            }
            capturing = true;
            takePhoto();
        } else if (id == R.id.ivLibrary) {
            openGallery();
            // Turns the torch off while the gallery is open, without saving that choice. If the
            // pick is cancelled or unreadable, onActivityResult brings back the saved state.
            resetFlash();
        }
    }

    public final void resetFlash() {
        flashOn = false;
        flashButton.setImageResource(flashOn ? R.mipmap.flash_open : R.mipmap.flash_close);
        cameraView.setFlash(flashOn ? Flash.TORCH : Flash.OFF);
    }

    /**
     * Frees the pixels of the last decoded image and drops the reference; it is called from
     * onDestroy.
     */
    public final void recycleBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public void checkOrientation() {
        // Combines the latest accelerometer and magnetometer vectors into a rotation matrix, then
        // turns that matrix into azimuth, pitch and roll.
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues);
        SensorManager.getOrientation(rotationMatrix, orientation);

        // 判断水平方向
        double d0 = Math.toDegrees(orientation[0]);
        int x = d0 < 0 ? -1 : d0 == 0 ? 0 : 1;

        // 判断竖直斜角
        double y = Math.toDegrees(orientation[1]);

        // 判断角角
        double z = Math.toDegrees(orientation[2]);

        boolean isCamera = true;
        // The phone counts as level only when both pitch and roll are within 15 degrees. For
        // example, pitch 10 and roll -20 fails on roll.
        if (Math.abs(y) > 15 || Math.abs(z) > 15) {
            isCamera = false;
        }

        if (isCamera) {
            // While the phone is level, each accelerometer event queues one more message 3, due
            // 500 ms later.
            orientationHandler.sendEmptyMessageDelayed(3, 500);
        } else {
            // A tilt first drops every pending message 3 and then sends 2 at once, so level
            // signals queued within the last 500 ms never arrive.
            orientationHandler.removeMessages(3);
            orientationHandler.sendEmptyMessage(2);
        }
    }

    public final void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
        loadingIndicator.hide();
        captureLayout.setVisibility(View.VISIBLE);
    }

    public final void restoreFlashState() {
        Boolean use_flash = PreferenceUtil.getObject(this, "use_flash", boolean.class);
        // A missing preference reads as null and is treated as off.
        flashOn = use_flash != null && use_flash;
        flashButton.setImageResource(flashOn ? R.mipmap.flash_open : R.mipmap.flash_close);
        cameraView.setFlash(flashOn ? Flash.TORCH : Flash.OFF);
    }

    /**
     * For a shot this runs on the background executor, and for a gallery pick it runs on the main
     * thread. That is why hideLoading is posted through runOnUiThread.
     */
    public final void saveAndCrop(boolean fromGallery) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] imageData = stream.toByteArray();
        // The millisecond timestamp keeps successive temp files apart. The crop screen opens the
        // file at path, so path has to name the same file that saveBitmapToDefaultDir writes.
        String fileName = "temp" + System.currentTimeMillis() + ".jpg";

        String path = AppConfig.getImagesDir() + File.separator + fileName;

        FileUtils.saveBitmapToDefaultDir(bitmap, fileName);

        // Request code 200 brings the crop result back through onActivityResult.
        NewCameraCropActivity.start(this, folderId, path, 200);

        runOnUiThread(() -> {
            hideLoading();
        });
        // Cleared after the crop screen is launched, so the shutter works again when the user
        // returns.
        capturing = false;
    }

    public final void processPicture(byte[] data) {
        Log.e("CameraActivity", "拍照完成");
        // Decoding, scaling and rotation run on BackgroundExecutor, off the main thread. The
        // camera is closed first, which stops the preview while the crop screen is being prepared.
        BackgroundExecutor.getInstance().execute(() -> {
            if (cameraView != null) {
                cameraView.close();
            }
            bitmap = CameraUtils.decodeBitmap(data);
            bitmap = BitmapUtils.resize(bitmap, 3420, 5247);   // 缩放成超大正常照片
            // Rotates by 90 minus the last frame rotation: a frame rotation of 0 gives a 90-degree
            // turn, 90 gives none, and 270 gives -180.
            bitmap = ImageRotateUtils.rotate(90 - frameRotation, bitmap);
            saveAndCrop(false);
        });
    }

    public final void takePhoto() {
        capturing = true;
        showLoading();
        // With CameraView the picture arrives asynchronously through the camera listener, not as a
        // return value.
        cameraView.takePicture();
    }

    public final void showLoading() {
        loadingIndicator.setVisibility(View.VISIBLE);
        loadingIndicator.show();
        captureLayout.setVisibility(View.GONE);
    }

    public final void toggleFlash() {
        try {
            flashOn = !flashOn;
            flashButton.setImageResource(flashOn ? R.mipmap.flash_open : R.mipmap.flash_close);
            cameraView.setFlash(flashOn ? Flash.TORCH : Flash.OFF);

            PreferenceUtil.putObject(this, "use_flash", flashOn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void unregisterSensors() {
        // Removes this activity from every sensor it was registered with.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(android.hardware.Sensor sensor, int accuracy) {

    }

    /**
     * 100 is the gallery pick from openGallery: the file path comes from the MediaStore DATA
     * column when available and EXIF rotation is applied, otherwise the image is read from the
     * content URI; the image then follows the same resize and save path as a shot. An unreadable
     * pick restores the saved flash state. 200 is the crop screen: OK with data is forwarded, and result code 1 closes
     * without a result. Anything else keeps this screen open and restores the saved flash state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick that is cancelled or returns no data skips this branch and ends in the final
        // else, which restores the flash state.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            String[] filePath = {MediaStore.Images.Media.DATA};
            Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
            String picturePath = null;
            if (c != null) {
                int columnIndex = c.getColumnIndex(filePath[0]);
                // getColumnIndex returns -1 when the provider has no DATA column, and moveToFirst
                // fails on an empty cursor; either case leaves picturePath null.
                if (columnIndex >= 0 && c.moveToFirst()) {
                    picturePath = c.getString(columnIndex);
                }
                c.close();
            }
            // A null path or an undecodable file falls through to reading the content URI
            // directly. An image read that way gets no EXIF rotation.
            bitmap = picturePath != null ? BitmapFactory.decodeFile(picturePath) : null;
            if (bitmap != null) {
                int degree = ImageRotateUtils.getExifRotation(picturePath);
                if (degree != 0) {
                    bitmap = ImageRotateUtils.rotate(degree, bitmap);
                }
            } else {
                try {
                    InputStream in = getContentResolver().openInputStream(selectedImage);
                    if (in != null) {
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            // The stream is closed even when decoding throws.
                            in.close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bitmap == null) {
                restoreFlashState();
                return;
            }
            // Uses the same bounds as a camera shot, so both sources reach the crop screen at a
            // comparable size.
            bitmap = BitmapUtils.resize(bitmap, 3420, 5247);
            saveAndCrop(true);
        } else if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == 200 && resultCode == 1) {
            finish();
        } else {
            restoreFlashState();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Sets up ImageProcessor with a NewCameraCallback for this screen; the crop screen later
        // checks ImageProcessor.enabled.
        ImageProcessor.init(this, new NewCameraCallback(this));
    }

    @Override
    public void onDestroy() {
        // Releases the sensors, the camera and the last bitmap before the base class tears the
        // screen down.
        unregisterSensors();

        if (cameraView.isOpened()) {
            cameraView.close();
        }

        cameraView.destroy();

        recycleBitmap();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the camera on pause and reopening it in onResume releases it while the gallery
        // or the crop screen is in front.
        if (cameraView.isOpened()) {
            cameraView.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (needResume) {
            needResume = false;
        }

        if (!cameraView.isOpened()) {
            cameraView.open();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the latest reading of each sensor is kept. An accelerometer event triggers the
        // level check; a magnetometer event does not.
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetometerValues = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = event.values;

            //判断是否在水平位置
            checkOrientation();
        }
    }

    public final void openGallery() {
        // ACTION_PICK on external images; the answer comes back in onActivityResult under request
        // code 100.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 100);
    }
}
