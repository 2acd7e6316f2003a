/*
 * Downloads files over HttpURLConnection into the app's external download folder and hands a
 * finished one to the package installer. start records the url in downloads and queues download on
 * executor. download streams the body, calls notify whenever the percentage changes, and then
 * either installs the file on the main thread or deletes it. downloads is the shared state: cancel
 * removes the entry, and both the copy loop and notify stop once the entry no longer holds their
 * own File object.
 */
package app.task;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import androidx.core.content.FileProvider;

/**
 * The download manager: downloads run one at a time on a SerialExecutor, each under a notification
 * whose cancel action broadcasts "com.download.cancelled" with the url as "TAG"; a finished download
 * opens the platform's installer on the file.
 */
public class DownloadManager {
    public static final DownloadManager INSTANCE = new DownloadManager();

    public static final String TAG = "Download";
    public static final String CHANNEL = "download";

    public final SerialExecutor executor = new SerialExecutor();
    /** The downloads queued or running, by url; a cancelled one is taken out. */
    public final Map<String, File> downloads = new ConcurrentHashMap<String, File>();
    /**
     * Set by start to the application context; manager, notify and install all need it, so start
     * must run before them.
     */
    public Context context;

    /** Queues the download of url into the app's external download folder. */
    public void start(Context context, final String url) {
        this.context = context.getApplicationContext();
        final File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), Uri.parse(url).getLastPathSegment());
        // A url already queued or running is ignored, so a second request does not start a second
        // download.
        if (downloads.putIfAbsent(url, file) != null) {
            return;
        }
        notify(url, file, 0);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(url, file);
            }
        });
    }

    /** Cancels the download of url: it stops, and its partial file and its notification go. */
    public void cancel(String url) {
        // Removing the entry is what stops download: its loop ends once the map no longer maps url
        // to its own File.
        File file = downloads.remove(url);
        if (file != null) {
            manager().cancel(url.hashCode());
            file.delete();
        }
    }

    public void download(String url, final File file) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long length = connection.getContentLengthLong();
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = 0;
                // The check is by identity, so after a cancel, or a cancel and a restart that puts
                // a new File, the running copy stops at its next buffer.
                for (int n; (n = in.read(buffer)) != -1 && downloads.get(url) == file; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Long arithmetic avoids overflow: with length 20000, the first 8192 bytes
                    // give 819200 / 20000 = 40. An unknown length (-1) keeps it at 0, so no update
                    // follows the first notification.
                    int progress = length > 0 ? (int) (done * 100 / length) : 0;
                    if (progress != shown) {
                        shown = progress;
                        notify(url, file, progress);
                    }
                }
            }
            // Only a download whose entry is still its own finishes here; a cancelled one falls
            // through to the lines that drop the notification and delete the file.
            if (downloads.remove(url, file)) {
                manager().cancel(url.hashCode());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        install(file);
                    }
                });
                return;
            }
        } catch (Exception e) {
            if (DownloadSettings.INSTANCE.debug) {
                Log.e(TAG, "download of " + url + " failed", e);
            }
            // A status of 400 or more, or any I/O failure, ends here; the two-argument remove
            // leaves a newer download of the same url in place.
            downloads.remove(url, file);
        }
        manager().cancel(url.hashCode());
        file.delete();
    }

    public void install(File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".DownloadFileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because context is the application context, not an activity; the read
        // grant lets the installer open the FileProvider uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** Shows the progress of the download of url, while it is still queued or running. */
    public void notify(String url, File file, int progress) {
        // A late update from a cancelled or finished download returns here instead of posting its
        // notification again.
        if (downloads.get(url) != file) {
            return;
        }
        Intent cancel = new Intent("com.download.cancelled");
        cancel.setPackage(context.getPackageName());
        cancel.putExtra("TAG", url);
        // The url's hash as request code gives each url its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes its extra.
        PendingIntent cancelIntent = PendingIntent.getBroadcast(context, url.hashCode(), cancel,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager().createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(file.getName())
                .setProgress(100, progress, false)
                .setOngoing(true)
                .addAction(android.R.drawable.ic_menu_close_clear_cancel, "取消", cancelIntent);
        manager().notify(url.hashCode(), builder.build());
    }

    public NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
