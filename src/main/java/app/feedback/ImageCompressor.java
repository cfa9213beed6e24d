package app.feedback;

import android.graphics.Bitmap;

import com.teltator.teacher.feed_back.FeedbackBookActivity;

import app.core.AppConfig;
import app.util.FileUtils;

import java.io.File;

public class ImageCompressor implements f.a.g_2<String> {

	public final FeedbackBookActivity activity;
	public final String path;

	public ImageCompressor(FeedbackBookActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void a(f.a.f_2<String> emitter) throws Exception {
		String file = path;
		Bitmap bitmap = e.b.a.a.j_2.a(file);
		int degree = e.b.a.a.j_2.b(file);
		e.b.a.a.j_2.a(bitmap, 720, 1080);
		bitmap = e.b.a.a.j_2.a(e.b.a.a.j_2.a(bitmap, 2097152L));
		bitmap = e.b.a.a.j_2.a(
				bitmap, degree, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		// Names come from the millisecond clock, so two saves in one millisecond share a name.
		String fileName = System.currentTimeMillis() + ".jpg";
		FileUtils.saveBitmapToAltDir(bitmap, fileName);
		// Emits the feedback-directory path built from the same name passed to saveBitmapToAltDir.
		emitter.onNext(AppConfig.getFeedbackDir() + File.separator + fileName);
	}
}
