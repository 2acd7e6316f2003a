/*
 * Holds one UpdateManager, created when Holder is first used, and builds a new UpdateDialog on
 * each create call.
 */
package app.update;

import app.update.dialog.UpdateDialog;
import app.update.dialog.UpdateDialogParams;

/**
 * Makes the update dialog.
 */
public class UpdateManager {

    public static class Holder {
        public static final UpdateManager INSTANCE = new UpdateManager();
    }

    public UpdateDialog create(UpdateDialogParams params) {
        return new UpdateDialog(params);
    }
}
