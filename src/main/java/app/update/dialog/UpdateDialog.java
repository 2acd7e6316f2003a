/*
 * Shows an AlertDialog built from params' "title" and "content". Its positive button passes
 * "download_url" to DownloadManager.start, which ignores a url already downloading, and its
 * negative button only dismisses.
 */
package app.update.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import app.task.DownloadManager;

/**
 * Offers the new version: its update button downloads download_url.
 */
public class UpdateDialog {
    public final UpdateDialogParams params;

    public UpdateDialog(UpdateDialogParams params) {
        this.params = params;
    }

    public AlertDialog show(final Activity activity) {
        // The bundle is read when show runs, so params must be filled before then.
        return new AlertDialog.Builder(activity)
                .setTitle(params.bundle.getString("title"))
                .setMessage(params.bundle.getString("content"))
                .setNegativeButton("取消", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DownloadManager.INSTANCE.start(activity.getApplicationContext(), params.bundle.getString("download_url"));
                    }
                })
                .show();
    }
}
