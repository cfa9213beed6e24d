/*
 * On subscribe, loads the image at the given path and scales it to 720 by 1080. It then compresses
 * it by JPEG quality toward a 2 MiB limit and rotates it by the degree read from the file. Finally
 * it saves it under a millisecond-timestamp name and emits a path built from the feedback
 * directory and that name.
 */
package app.feedback;

import android.graphics.Bitmap;

import com.teltator.teacher.feed_back.FeedbackBookActivity;

import app.core.AppConfig;
import app.util.FileUtils;

import java.io.File;

public class ImageCompressor implements io.reactivex.ObservableOnSubscribe<String> {

	public final FeedbackBookActivity activity;
	public final String path;

	public ImageCompressor(FeedbackBookActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception {
		String file = path;
		Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.getBitmap(file);
		int degree = com.blankj.utilcode.util.ImageUtils.getRotateDegree(file);
		bitmap = com.blankj.utilcode.util.ImageUtils.scale(bitmap, 720, 1080);
		bitmap = com.blankj.utilcode.util.ImageUtils.bytes2Bitmap(com.blankj.utilcode.util.ImageUtils.compressByQuality(bitmap, 2097152L));
		bitmap = com.blankj.utilcode.util.ImageUtils.rotate(
				bitmap, degree, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		// Timestamp names are distinct unless two saves happen in the same millisecond.
		String fileName = System.currentTimeMillis() + ".jpg";
		FileUtils.saveBitmapToAltDir(bitmap, fileName);
		emitter.onNext(AppConfig.getFeedbackDir() + File.separator + fileName);
	}
}
