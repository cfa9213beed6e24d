package app.workfile.model;

import java.io.File;

/**
 * Local file entry. id starts at 0 rather than null, and uploadState starts at 0 from FileSource.
 */
public class FileEntry extends FileSource {

    /**
     * id
     */
    public Long id = 0l;
    /**
     * 序号
     */
    public int serialNumber;
    /**
     * 标题
     */
    public String title;

    /**
     * Only the local file is set here. remoteFile stays null until it is assigned.
     */
    public FileEntry(File file) {
        this.file = file;
    }

    public int getSerialNumber() {
        return this.serialNumber;
    }
    public String getTitle() {
        return this.title;
    }
    /**
     * The entry's upload state from FileSource.
     */
    public int getType() {
        return this.uploadState;
    }
    /**
     * The remote file's URL, or null while there is no remote file.
     */
    public String getUrl() {
        return hasRemoteFile() ? this.remoteFile.getUrl() : null;
    }

}
