/*
 * Does the image work when an RxJava observable built on it is subscribed, on whatever scheduler
 * that observable uses, and emits one path per subscription.
 */
package app.feedback;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.teltator.teacher.feed_back.FeedbackActivity;

import app.core.AppConfig;
import app.util.FileUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

/**
 * Compresses and rotates the picked image, saves it and emits the saved file path.
 */
public class ImageCompressTask implements ObservableOnSubscribe<String> {

    private final FeedbackActivity activity;
    private final String imagePath;

    public ImageCompressTask(FeedbackActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        Bitmap bitmap = ImageUtils.getBitmap(imagePath);
        // Rotation is read from the source file before any bitmap work, because the decoded and
        // scaled bitmaps carry no file metadata.
        int rotationDegree = ImageUtils.getRotateDegree(imagePath);
        // Scaling to 720 by 1080 comes before quality compression, so compression works on the
        // smaller bitmap.
        bitmap = ImageUtils.scale(bitmap, 720, 1080);
        Bitmap zipedBitmap = ImageUtils.bytes2Bitmap(ImageUtils.compressByQuality(bitmap, 2097152L));
        // Rotating about the bitmap's center applies the orientation read from the source file.
        zipedBitmap = ImageUtils
                .rotate(zipedBitmap, rotationDegree, zipedBitmap.getWidth() / 2, zipedBitmap.getHeight() / 2);
        // The emitted path joins AppConfig.getFeedbackDir with this name, so it points at the
        // saved file only if saveBitmapToAltDir writes into that directory.
        String fileName = System.currentTimeMillis() + ".jpg";
        FileUtils.saveBitmapToAltDir(zipedBitmap, fileName);
        emitter.onNext(AppConfig.getFeedbackDir() + File.separator + fileName);
    }
}
