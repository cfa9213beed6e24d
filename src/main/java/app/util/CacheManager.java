/*
 * Measures, formats and clears the app's cached files and Glide's image cache. getCacheSizeText
 * adds up the recursive sizes of two folders through getDirectorySize and turns the byte count
 * into text with formatSize. clearAllCache walks the root folder from AppConfig and hands each
 * folder to deleteDirectory. The instance methods are reached through one lazily created shared
 * instance.
 */
package app.util;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import app.core.AppConfig;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    public static CacheManager instance;

    /**
     * The instance is created on the first call and returned on every later call.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void clearCacheAsync(Context context) {
        try {
            // On the main thread, the clear runs on a new thread through CacheClearTask, which
            // also posts a CacheClearedEvent. On any other thread, the clear runs here and no
            // event is posted.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new CacheClearTask(this, context)).start();
            } else {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds up file lengths depth-first through all subfolders. If the path is not a readable
     * folder, listFiles gives null, and the loop's exception is caught. At the top level that
     * returns 0; in a nested call it adds 0 for that branch.
     */
    public long getDirectorySize(File file) {
        long totalSpace = 0;
        try {
            File[] files = file.listFiles();
            for (File childFile : files) {
                if (childFile.isDirectory()) {
                    totalSpace += getDirectorySize(childFile);
                } else {
                    totalSpace += childFile.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalSpace;
    }

    public String getCacheSizeText(Context context) {
        try {
            // The total is Glide's disk cache folder under the app cache dir plus the APK folder
            // from AppConfig.
            long appSize = getDirectorySize(new File(context.getCacheDir() + "/image_manager_disk_cache"));
            appSize += getDirectorySize(new File(AppConfig.getApkDir()));
            return formatSize(appSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception was caught, so a failure reads the same as a size under
        // 1KB.
        return "";
    }

    // Sizes below 1KB give an empty string
    public static String formatSize(double size) {
        // Each step divides by 1024 and returns at the first unit whose value is under 1024.
        // Example: 5,000,000 bytes gives 4882.8125 KB, which is 1024 or more, so it goes on to
        // 4.768... MB, which rounds half-up to "4.8MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString gives BigDecimal the short decimal form of the double
            // before it rounds to one decimal place.
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            return result.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(megaByte));
            return result.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result = new BigDecimal(Double.toString(gigaByte));
            return result.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result = new BigDecimal(teraBytes);
        return result.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    // Keeps the "voices" and "images" folders
    public static void clearAllCache() {
        // Only folders directly under the root are cleared. Plain files at the root stay, and a
        // missing or unreadable root gives null or an empty array, so nothing happens.
        String rootDir = AppConfig.getRootDir();
        File[] files = new File(rootDir).listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (!file.getName().equals("voices") && !file.getName().equals("images")) {
                    if (file.isDirectory()) {
                        deleteDirectory(file);
                    }
                }
            }
        }
    }

    /**
     * Empties the given folder but keeps the folder itself. Files are deleted here, and each
     * subfolder is handed to FileUtils.deleteDirectory by its absolute path.
     */
    public static void deleteDirectory(File file) {
        File[] fileList = file.listFiles();
        if (fileList != null && fileList.length > 0) {
            for (File f : fileList) {
                if (f.isDirectory()) {
                    FileUtils.deleteDirectory(f.getAbsolutePath());
                } else {
                    f.delete();
                }
            }
        }
    }
}
