package app.task;

/**
 * Download settings: debug turns on the downloads' debug logging.
 */
public class DownloadSettings {
    public static final DownloadSettings INSTANCE = new DownloadSettings();

    /**
     * On by default; when on, a failed download is logged with its exception under the Download
     * tag.
     */
    public boolean debug = true;
}
