// Stand-in for AndroidUtilCode's FileUtils (com.blankj.utilcode.util.FileUtils): delete (a file,
// or a directory with its contents) and deleteAllInDir (empties the directory, keeping it).
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean delete(String filePath) {
        if (filePath == null || filePath.trim().isEmpty()) {
            return false;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            return deleteContents(file) && file.delete();
        }
        return file.delete();
    }

    public static boolean deleteAllInDir(String dirPath) {
        if (dirPath == null || dirPath.trim().isEmpty()) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return true;
        }
        return dir.isDirectory() && deleteContents(dir);
    }

    /**
     * A failed deletion does not stop the loop here: the rest are still tried and false comes back
     * at the end, whereas the library returns false at the first failure.
     */
    private static boolean deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return true;
        }
        boolean ok = true;
        for (File f : files) {
            if (f.isDirectory()) {
                ok &= deleteContents(f);
            }
            ok &= f.delete();
        }
        return ok;
    }
}
