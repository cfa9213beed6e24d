package app.util.analytics;

/**
 * Process-wide record of how the app got where it is. contentId stays -1 until start-up has
 * routed through the splash screen (or a page was opened from it); a screen created while it is
 * still -1 belongs to a restored process and sends the user back to the splash screen. It also
 * keeps the version whose update prompt was dismissed in this process.
 */
public class AnalyticsTracker {

    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public int contentId = -1;
    public Integer versionCode = 0;

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public int getContentId() {
        return contentId;
    }

    /** Start-up has routed on from the splash screen. */
    public void track(int contentId) {
        this.contentId = contentId;
    }

    /** A page is opened from the splash screen before start-up has routed on. */
    public void record(int contentId) {
        this.contentId = contentId;
    }

    /** The last version whose update prompt was dismissed; 0 when none was. */
    public Integer getVersionCode() {
        return versionCode;
    }

    public void onDialogCancel(Integer versionCode) {
        this.versionCode = versionCode;
    }
}
