/*
 * Robolectric tests of HomeActivity against the server that ServerTest provides. open builds and
 * resumes the activity with the "canCLean" extra, and web returns its Android WebView. The tests
 * check the stored home address and the clearing of web data, and saving a long-pressed image.
 * They also cover the page's file input through the chooser menu and gallery, the older file
 * callback with its type check and saved copy, and the storage permission request made on opening.
 */
package com.velbevo.application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.hjq.permissions.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

import app.util.SPUtils;

public class HomeActivityTest extends ServerTest {

    /**
     * The extra key is spelled "canCLean"; "1" clears web data on opening and "0" keeps it, as the
     * first test shows.
     */
    HomeActivity open(String canClean) {
        return Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("canCLean", canClean)).setup().get();
    }

    static WebView web(HomeActivity activity) {
        return (WebView) activity.webView.getView();
    }

    @Test
    public void loadsTheStoredHomeClearsWebDataWhenAskedAndGoesBackInThePage() throws Exception {
        // The stored "url" is the address the activity loads.
        SPUtils.put(app, "url", "http://app.samplesite.example/index.html");
        File cached = new File(app.getDir("appcache", 0), "page");
        File database = new File(app.getDir("databases", 0), "db");
        // Files in the app's appcache and databases folders show whether an opening cleared web
        // data.
        assertTrue(cached.createNewFile() && database.createNewFile());
        HomeActivity kept = open("0");
        assertTrue(cached.exists() && database.exists());

        HomeActivity activity = open("1");
        assertFalse(cached.exists() || database.exists());
        WebView web = web(activity);
        assertEquals("http://app.samplesite.example/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getUserAgentString().endsWith("samplecoapp"));

        // With two history entries, the back key goes back in the page and onKeyDown returns true
        // instead of closing; kept has no history, so a full back press finishes it.
        shadowOf(web).pushEntryToHistory("http://app.samplesite.example/index.html");
        shadowOf(web).pushEntryToHistory("http://app.samplesite.example/next.html");
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        kept.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        kept.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(kept.isFinishing());
    }

    @Test
    public void savesALongPressedImageAndTellsOfAFailure() throws Exception {
        final HomeActivity activity = open("0");
        longPressImage(activity, "http://app.samplesite.example/image.png");
        // The save completes later, so the test polls until a plain message dialog names the
        // folder in external storage.
        await(() -> ShadowAlertDialog.getLatestAlertDialog().getListView() == null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .equals("下载成功,文件保存到" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/sampleco"));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "sampleco").listFiles();
        // The first saved file must hold the served image's bytes, and the first broadcast asks
        // the media scanner to index that file.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/www/image.png")), Files.readAllBytes(saved[0].toPath()));
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());

        // A missing image ends in the failure dialog instead.
        longPressImage(activity, "http://app.samplesite.example/missing.png");
        await(() -> "下载失败，请重试！".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    static void longPressImage(HomeActivity activity, String url) {
        WebView web = web(activity);
        // Sets an IMAGE_TYPE hit at url, long-presses, checks the menu's first item and taps it.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, url));
        shadowOf(web).getOnLongClickListener().onLongClick(web);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("保存图片", shadowOf(menu).getItems()[0]);
        shadowOf(menu).clickOnItem(0);
    }

    @Test
    public void thePagesFileInputGetsThePickedImageOrNullWhenTheMenuIsDismissedOrItAsksAgain() throws Exception {
        HomeActivity activity = open("0");
        // Both start as empty arrays, so a null can only come from the activity.
        AtomicReference<Uri[]> earlier = new AtomicReference<>(new Uri[0]);
        AtomicReference<Uri[]> answer = new AtomicReference<>(new Uri[0]);
        ValueCallback<Uri[]> page = answer::set;
        WebView web = web(activity);
        // A second file chooser call answers the first callback with null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, earlier::set, null);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, page, null);
        assertNull(earlier.get());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("打开图库", shadowOf(menu).getItems()[0]);
        shadowOf(menu).clickOnItem(0);
        // The menu's first item starts a chooser for a result; the page hears nothing until that
        // result arrives.
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
        assertEquals(0, answer.get().length);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answer.get());

        // Asking again and then dismissing the menu without a pick answers the page with null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, page, null);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        await(() -> answer.get() == null);
    }

    /** A gallery whose content uris name no file type. */
    public static class Gallery extends androidx.core.content.FileProvider {
        @Override
        public String getType(Uri uri) {
            // Every uri reads as image/png, so the picked content uri passes the activity's type
            // check.
            return "image/png";
        }
    }

    @Test
    public void theOlderFileCallbackGetsAndCompressesAPickedImageAndRefusesOtherTypes() throws Exception {
        HomeActivity activity = open("0");
        Files.copy(Paths.get("stubs/server/www/image.png"), new File(app.getExternalFilesDir(null), "picked").toPath());
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        Uri picked = Uri.parse("content://gallery/external_files/picked");
        AtomicReference<Uri> answer = new AtomicReference<>();
        activity.filePathCallback = answer::set;
        // Request code 2 is the older callback's result: it gets the picked uri at once, while a
        // .jpg copy appears in the storage folder later.
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, answer.get());
        final File folder = new File(Environment.getExternalStorageDirectory(), "sampleco");
        await(() -> {
            String[] compressed = folder.list((dir, name) -> name.endsWith(".jpg"));
            return compressed != null && compressed.length == 1;
        });
        // The copy's bytes must equal the source image's.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/www/image.png")), Files.readAllBytes(folder.listFiles()[0].toPath()));

        activity.filePathCallback = answer::set;
        // A file uri ending in .txt is refused: a toast, a null answer, and filePathCallback
        // cleared.
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/notes.txt")));
        assertEquals("上传的图片仅支持png或jpg格式", ShadowToast.getTextOfLatestToast());
        assertNull(answer.get());
        assertNull(activity.filePathCallback);
    }

    @Test
    public void asksForTheStoragePermissionsOnOpening() {
        HomeActivity activity = open("0");
        // The first request for a result after opening is the permission request, naming the
        // storage group.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertArrayEquals(Permission.Group.STORAGE, request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
    }
}
