/*
 * Cancels a download when a broadcast with action com.download.cancelled arrives, using the URL
 * carried in its TAG extra as the key passed to DownloadManager.INSTANCE.cancel. An empty URL, or
 * anything thrown while cancelling, is only logged, and only when DownloadSettings.INSTANCE.debug
 * is set.
 */
package com.download.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.task.DownloadManager;
import app.task.DownloadSettings;

public class NotificationCancelReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.download.cancelled")) {
            // Catching Throwable keeps any failure from the cancel call inside onReceive.
            try {
                String url = intent.getStringExtra("TAG");
                if (!TextUtils.isEmpty(url)) {
                    DownloadManager.INSTANCE.cancel(url);
                } else {
                    if (DownloadSettings.INSTANCE.debug) {
                        Log.e(action, " error url empty");
                    }
                }
            } catch (Throwable throwable) {
                if (DownloadSettings.INSTANCE.debug) {
                    throwable.printStackTrace();
                }
            }
        }
    }
}
