package app.task;

/**
 * Download settings: e turns on the downloads' debug logging.
 */
public class s {
    public static final s k = new s();

    public boolean e = true;
}
