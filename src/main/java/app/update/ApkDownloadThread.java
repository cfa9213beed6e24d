/*
 * Downloads the version's APK and starts the package installer with it. Once the thread is
 * started, run opens the connection, falls back to the version's announced size when the response
 * gives no length, and streams the body into the APK file while reporting whole percentages. It
 * then calls onSuccess and install. A non-200 response or any exception ends in onFailure.
 */
package app.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.teltator.teacher.basemodule.dto.AppVersionDTO;

import app.core.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the version's APK to AppConfig.getApkPath(), reporting the percentage as it goes, and
 * hands the finished file to the package installer.
 */
public class ApkDownloadThread extends Thread {

    /**
     * Callbacks run on the download thread, so a listener that touches views must switch to the
     * main thread itself.
     */
    public interface DownloadListener {
        void onProgress(int progress);

        void onSuccess();

        void onFailure();
    }

    public final Activity activity;
    public final AppVersionDTO version;
    public final DownloadListener listener;

    public ApkDownloadThread(Activity activity, AppVersionDTO version, DownloadListener listener) {
        this.activity = activity;
        this.version = version;
        this.listener = listener;
    }

    @Override
    public void run() {
        File apk = new File(AppConfig.getApkPath());
        HttpURLConnection connection = null;
        try {
            // A path without a scheme lies on the file server.
            String url = version.getUrl();
            if (!url.startsWith("http")) {
                url = AppConfig.toOssUrl(url);
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // A non-200 answer fails before the file is opened; the finally block still
            // disconnects.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                listener.onFailure();
                return;
            }
            long total = connection.getContentLengthLong();
            // Without a content length the size the server announced for the version is used.
            if (total <= 0 && version.getSize() != null) {
                total = version.getSize();
            }
            long done = 0;
            // Starting at -1 makes the first chunk always report, even when it rounds down to 0%.
            int lastProgress = -1;
            // Closing both streams here, before onSuccess, means the file is fully written when
            // the installer reads it.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // With no usable total, neither from the response nor from the version, no
                    // progress is reported at all.
                    if (total > 0) {
                        // For example, 4,000,000 of 8,000,000 bytes gives 50; min caps the value
                        // at 100 when more arrives than the announced size.
                        int progress = (int) Math.min(100, done * 100 / total);
                        // Reports only when the whole percentage changes.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            listener.onProgress(progress);
                        }
                    }
                }
            }
            listener.onSuccess();
            install(apk);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public final void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From Android 7 the installer gets a content URI with a read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority, package name plus ".provider", has to match the one the FileProvider
            // is registered under.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
