/*
 * Holds the data for one row in the file picker. The adapter reads the title, size text, date,
 * platform code and file type to draw the row, and it uses source, a path, as the key for
 * selection.
 */
package app.filechooser;

public class FileItem {
    public String title;
    /**
     * The path is the selection key, so two items with the same source are checked and unchecked
     * together.
     */
    public String source;
    public String sizeText;
    public String date;
    // 0: WeChat, 1: QQ, 2: DingTalk
    public int platform;
    // 1: Word, otherwise PDF
    public int fileType;

    public String getSizeText() {
        return sizeText;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
