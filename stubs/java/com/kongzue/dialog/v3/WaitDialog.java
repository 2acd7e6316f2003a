package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Stand-in for the dialog library's wait dialog, which no registry here serves: a platform
 * progress dialog, shown once and given the newest message while it stays up.
 */
public class WaitDialog {

    public static void show(Activity activity, String message) {
        if (TipDialog.current instanceof ProgressDialog && TipDialog.current.isShowing()) {
            ((ProgressDialog) TipDialog.current).setMessage(message);
            return;
        }
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        TipDialog.replace(dialog);
    }
}
