/*
 * Declares an empty Listener interface nested inside an empty Notifier interface.
 */
package app.task;

public interface Notifier {
    interface Listener{

    }
}
