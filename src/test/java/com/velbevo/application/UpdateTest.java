/*
 * Tests the home screen's upgrade check against the server fixture. No dialog opens at the served
 * version. A dialog opens once app.version is raised, none opens with app.url set to "0", and a
 * refused token gives a toast instead. The tests also follow the update button through the
 * download to an install intent served by FileProvider, and cancel a slowed download from its
 * notification. The last test checks that SerialExecutor runs its tasks one at a time in order.
 */
package com.velbevo.application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import app.task.SerialExecutor;

public class UpdateTest extends ServerTest {

    /** Opens the home screen and waits for its upgrade check; returns the dialog it opened, if any. */
    AlertDialog check() throws Exception {
        // Without these resets getLatestAlertDialog could return an earlier check's dialog and
        // awaitLog could match an earlier line.
        ShadowLog.reset();
        ShadowAlertDialog.reset();
        // Passes canCLean "0", as a launch with an unchanged web version does, so the screen is
        // not asked to clear web data.
        Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("canCLean", "0")).setup();
        awaitLog("respione22222");
        // Empties the queue of started activities so that the later getNextStartedActivity calls
        // see only what the tests trigger.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the storage permission request
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aNewerVersionWithAnApkOpensTheUpdateDialog() throws Exception {
        // No dialog opens at the served version; raising app.version to 1.1 brings the dialog with
        // the asserted title and message.
        assertNull(check());
        server.settings.setProperty("app.version", "1.1");
        AlertDialog dialog = check();
        assertEquals("升级提醒", shadowOf(dialog).getTitle());
        assertEquals("版本更新", shadowOf(dialog).getMessage());
        // With app.url set to "0" no dialog opens, even though the version is newer.
        server.settings.setProperty("app.url", "0");
        assertNull(check());

        // With the token set cleared the server refuses the stored token; because check() reset
        // the dialogs, the null shows that no dialog opened.
        server.tokens.clear();
        check();
        assertEquals("access_token无效", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theUpdateButtonDownloadsTheApkAndOffersItForInstall() throws Exception {
        server.settings.setProperty("app.version", "1.1");
        // The positive button starts the download; peeking keeps the install intent queued for the
        // next line to take.
        check().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The uri has FileProvider's authority, the external_files segment and the file's path
        // under the external files folder, Download/app.apk.
        assertEquals("content://com.velbevo.project.DownloadFileProvider/external_files/Download/app.apk", install.getDataString());
        // Reading through the content resolver goes through FileProvider.openFile and must give
        // the exact bytes the fixture serves.
        try (InputStream apk = app.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/www/app.apk")), apk.readAllBytes());
        }
        // No notification is left once the download has finished.
        assertEquals(0, notifications().getActiveNotifications().length);
    }

    @Test
    public void theNotificationsCancelStopsTheDownload() throws Exception {
        server.settings.setProperty("app.version", "1.1");
        // Set so that the download is still running when the cancels below are sent.
        server.settings.setProperty("www.delay.ms", "1000");
        check().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        await(apk::exists);

        // Neither a broadcast without TAG nor one with an empty TAG stops the download, as its
        // notification is still there afterwards.
        app.sendBroadcast(new Intent("com.download.cancelled").setPackage(app.getPackageName()));
        app.sendBroadcast(new Intent("com.download.cancelled").setPackage(app.getPackageName()).putExtra("TAG", ""));
        // A condition that is already true makes await idle the main looper once, which delivers
        // the broadcasts.
        await(() -> true);
        assertEquals(1, notifications().getActiveNotifications().length);
        // Sends the first action of the only notification, which must remove both the notification
        // and the partial file.
        shadowOf(notifications()).getAllNotifications().get(0).actions[0].actionIntent.send();
        await(() -> notifications().getActiveNotifications().length == 0);
        assertFalse(apk.exists());
        // Waits past the delay and runs the looper again; a download that had kept going would
        // have finished by now and started the install intent.
        Thread.sleep(1500);
        await(() -> true);
        assertFalse(apk.exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    NotificationManager notifications() {
        return app.getSystemService(NotificationManager.class);
    }

    @Test
    public void serialExecutorRunsOneTaskAtATimeInOrder() throws Exception {
        SerialExecutor executor = new SerialExecutor();
        // Holds the tasks in the order they finished, and is synchronized because they run off the
        // test thread.
        final List<Integer> order = Collections.synchronizedList(new ArrayList<Integer>());
        // Counts the tasks in progress, which must be exactly one inside every task; the 20 ms
        // sleep widens the window in which two could overlap.
        final AtomicInteger running = new AtomicInteger();
        final CountDownLatch done = new CountDownLatch(5);
        for (int i = 0; i < 5; i++) {
            final int task = i;
            executor.execute(() -> {
                assertTrue(running.incrementAndGet() == 1);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                order.add(task);
                running.decrementAndGet();
                done.countDown();
            });
        }
        // Blocks until all five tasks have counted down; their finishing order must then equal the
        // order they were submitted.
        done.await();
        assertEquals(List.of(0, 1, 2, 3, 4), order);
    }
}
