/*
 * Describes a file that is local, remote or both; the remote copy takes priority when present.
 */
package app.workfile.model;

import com.teltator.teacher.basemodule.dto.FileDTO;

import app.core.AppConfig;

import java.io.File;
import java.util.Objects;

public class FileSource {

    /**
     * 本地文件
     */
    public File file;
    /**
     * 远程文件
     */
    public FileDTO remoteFile;
    /**
     * 上传状态
     */
    public int uploadState;

    public FileSource() {
        this.uploadState = 0;
    }

    public File getFile() {
        return this.file;
    }
    /**
     * Returns a URL built from the remote file's path when one is set, else the local path, so
     * file must be set while remoteFile is null.
     */
    public String getLocation() {
        if (hasRemoteFile()) {
            return AppConfig.buildAvatarUrl(this.remoteFile.getUrl());
        } else {
            return this.file.getPath();
        }
    }
    public final boolean hasRemoteFile() {
        return Objects.nonNull(this.remoteFile);
    }
}
