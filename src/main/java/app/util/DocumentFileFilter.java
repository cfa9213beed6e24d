/*
 * Accepts every directory, so listings can recurse, plus files whose names pass
 * FileUtils.isDocumentFile.
 */
package app.util;

import java.io.File;
import java.io.FileFilter;

public final class DocumentFileFilter implements FileFilter {
	@Override
	public boolean accept(File pathname) {
		return pathname.isDirectory()
				|| (pathname.isFile() && FileUtils.isDocumentFile(pathname.getName()));
	}
}
