/*
 * Robolectric tests of MainActivity against the ServerTest server. open clears the log, builds and
 * resumes the activity, and waits until something logs under "respione" before returning it. The
 * first test follows the version check across three openings, and the second saves a long-pressed
 * image twice.
 */
package com.velbevo.application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.webkit.WebView;

import com.just.agentweb.AgentWebConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.util.SPUtils;

public class MainActivityTest extends ServerTest {

    MainActivity open() throws Exception {
        ShadowLog.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitLog("respione");
        return activity;
    }

    @Test
    public void keepsTheWebVersionClearsTheCacheWhenItChangesAndStoresTheApk() throws Exception {
        SPUtils.put(app, "url", "http://app.samplesite.example/index.html");
        // An empty app.url on the server is stored as appurl "0", and no upgrade dialog shows.
        server.settings.setProperty("app.url", "");
        WebView web = open().agentWeb.getWebCreator().getWebView();
        assertEquals("http://app.samplesite.example/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getUserAgentString().endsWith("samplecoapp"));
        assertEquals("1.0", SPUtils.get(app, "webversion", null));
        assertEquals("0", SPUtils.get(app, "appurl", null));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        File cached = new File(AgentWebConfig.getCachePath(app), "page");
        File externalCached = new File(AgentWebConfig.getExternalCachePath(app), "page");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        assertTrue(externalCached.getParentFile().mkdirs() && externalCached.createNewFile());
        // A second opening with the version unchanged leaves both cached files in place.
        open();
        assertTrue(cached.exists() && externalCached.exists());

        // A new version and apk address make the next opening delete both cached files, store the
        // new values and show the upgrade dialog.
        server.settings.setProperty("app.version", "1.1");
        server.settings.setProperty("app.url", "http://app.samplesite.example/app.apk");
        open();
        assertTrue(!cached.exists() && !externalCached.exists());
        assertEquals("1.1", SPUtils.get(app, "webversion", null));
        assertEquals("http://app.samplesite.example/app.apk", SPUtils.get(app, "appurl", null));
        assertEquals("升级提醒", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void savesEachLongPressedImageToItsOwnFileAndToastsIt() throws Exception {
        WebView web = open().agentWeb.getWebCreator().getWebView();
        File folder = new File(Environment.getExternalStorageDirectory(), "BaseOkHttpV3");
        // Two passes: the .jpg count must equal the pass number, so the second save adds a file
        // instead of overwriting the first.
        for (int saves = 1; saves <= 2; saves++) {
            shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
                    "http://app.samplesite.example/image.png"));
            shadowOf(web).getOnLongClickListener().onLongClick(web);
            AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("保存图片", shadowOf(menu).getItems()[0]);
            shadowOf(menu).clickOnItem(0);
            final int toasts = saves;
            // Saving finishes later; each pass waits until its own toast shows.
            await(() -> ShadowToast.shownToastCount() == toasts);
            assertEquals(saves, folder.list((dir, name) -> name.endsWith(".jpg")).length);
            String shown = ShadowToast.getTextOfLatestToast();
            assertTrue(shown.startsWith("图片保存成功" + folder.getAbsolutePath()));
            // The saved path is read from the toast after its fixed prefix.
            File saved = new File(shown.substring("图片保存成功".length()));
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/www/image.png")), Files.readAllBytes(saved.toPath()));
        }
    }
}
