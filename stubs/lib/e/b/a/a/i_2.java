// Stand-in for AndroidUtilCode's FileUtils (com.blankj.utilcode.util.FileUtils), under the name
// the code uses: a(path) = delete (a file, or a directory with its contents), b(dirPath) =
// deleteAllInDir (empties the directory, keeping it).
package e.b.a.a;

import java.io.File;

public final class i_2 {
    private i_2() {
    }

    public static boolean a(String filePath) {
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

    public static boolean b(String dirPath) {
        if (dirPath == null || dirPath.trim().isEmpty()) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return true;
        }
        return dir.isDirectory() && deleteContents(dir);
    }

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
