package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Stand-in for the dialog library's tip, which no registry here serves: a platform dialog with the
 * type's icon, that takes the place of the wait dialog or tip shown before it.
 */
public class TipDialog {
    public enum TYPE {SUCCESS, WARNING}

    /** The wait dialog or tip now shown. */
    public static Dialog current;

    /**
     * Never closes itself, unlike the library's timed tip.
     */
    public static void show(Activity activity, String message, TYPE type) {
        replace(new AlertDialog.Builder(activity)
                .setIcon(type == TYPE.SUCCESS ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert)
                .setMessage(message)
                .create());
    }

    static void replace(Dialog dialog) {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = dialog;
        dialog.show();
    }
}
