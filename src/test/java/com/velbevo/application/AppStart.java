/*
 * Replays a user session against the app under Robolectric and prints one line per visible change.
 * start prepends launch to the steps and, for each step, calls act and then settle. settle idles
 * the main looper and asks report what changed, and report in turn calls open for each in-app
 * activity started. screen is the newest screen, the one act works on. toasts, notes and seen
 * record what was already printed, so each event prints once, and fileInputs counts the file
 * inputs act has fired.
 */
package com.velbevo.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.web.AppChromeClient;
import backend.BackendServer;

/**
 * The app's start (README): Robolectric hosts the app as the platform would. It starts the server
 * stand-in, opens the launcher screen (or -Dactivity=CLASS), runs the main looper and prints what a
 * user would see: each screen that opens or closes, the address its web view loads, each dialog,
 * toast, notification and intent to another app. -Dsteps=a,b,... is what the user does, one step
 * each time the screens settle: launch or launch:CLASS (a launcher icon), longpress (on the page's image),
 * tap:TEXT (a dialog's item or button), file (the page's file input), oldfile (its older form),
 * pick:PATH (the gallery's answer), cancel (the download notification's cancel action), back, and
 * server:KEY=VALUE changes a setting of the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    final Application app = RuntimeEnvironment.getApplication();
    BackendServer server;
    /**
     * Replaced by each open; act looks for its web view, and report watches for it to close.
     */
    Activity screen;
    /**
     * Toasts already printed; ShadowToast gives only a count and the latest text.
     */
    int toasts;
    int fileInputs;
    Set<String> notes = new HashSet<>();
    /**
     * Screens already reported as closing, and dialogs already printed.
     */
    final Set<Object> seen = new HashSet<>();

    @Test
    public void start() throws Exception {
        server = new BackendServer();
        try {
            // With -Dsteps=back the list is "launch,back"; with no property it is "launch,", which
            // split turns into launch alone because trailing empty strings are dropped.
            for (String step : ("launch," + System.getProperty("steps", "")).split(",")) {
                print("> " + step);
                act(step.trim());
                settle();
            }
        } finally {
            // Stops the server even when a step throws.
            server.stop();
        }
    }

    void open(Intent intent) throws Exception {
        // setup takes the activity through create, start and resume, as a launch would.
        screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        print("screen: " + screen.getClass().getSimpleName() + " " + intent.getExtras());
        WebView web = webView(screen.getWindow().getDecorView());
        if (web != null) {
            // Only the text after the user agent's last ')' is printed, e.g. "A (b) c" prints as
            // "... c".
            print("  loads " + shadowOf(web).getLastLoadedUrl() + ", user agent ..." + web.getSettings().getUserAgentString().replaceAll(".*\\)", ""));
        }
    }

    /** Runs the main looper until nothing new has shown for two seconds. */
    void settle() throws Exception {
        // Each pass with news moves the end two seconds on, so a toast at 1.5 s stretches the wait
        // to 3.5 s; the sleep gives other threads, such as downloads, time to run.
        long quiet = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < quiet) {
            shadowOf(Looper.getMainLooper()).idle();
            if (report()) {
                quiet = System.currentTimeMillis() + 2000;
            }
            Thread.sleep(50);
        }
    }

    boolean report() throws Exception {
        // Short-circuit: a finishing screen prints once, and print's true marks news.
        boolean news = screen.isFinishing() && seen.add(screen) && print("closes: " + screen.getClass().getSimpleName());
        // Drains every activity started since the last pass; the loop's update sets news after
        // each one, and an in-app one becomes the new screen.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; news = true) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                open(next);
            } else {
                print("intent to another app: " + next + " " + next.getExtras());
            }
        }
        // If two toasts show in one pass, only the latest text is printed.
        if (toasts < ShadowToast.shownToastCount()) {
            toasts = ShadowToast.shownToastCount();
            news = print("toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // List dialogs also print their items.
            if (dialog instanceof AlertDialog && seen.add(dialog)) {
                ShadowAlertDialog shadow = shadowOf((AlertDialog) dialog);
                news = print("dialog: " + shadow.getTitle() + " | " + shadow.getMessage()
                        + (((AlertDialog) dialog).getListView() == null ? "" : " " + Arrays.toString(shadow.getItems())));
            }
        }
        // Titles are compared as a set, so a progress change alone prints nothing, while a
        // download's notification appearing or going prints the new set.
        Set<String> now = new HashSet<>();
        for (Notification notification : notifications()) {
            now.add(String.valueOf(notification.extras.get(Notification.EXTRA_TITLE)));
        }
        if (!now.equals(notes)) {
            news = print("notifications: " + now);
            notes = now;
        }
        return news;
    }

    void act(String step) throws Exception {
        // screen is still null before the first launch, which needs no web view.
        WebView web = screen == null ? null : webView(screen.getWindow().getDecorView());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (step.startsWith("launch")) {
            // The manifest's first launcher entry, unless another is named.
            open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, step.startsWith("launch:")
                    ? step.substring(7) : System.getProperty("activity", "com.velbevo.application.app.StartActivity")));
        } else if (step.startsWith("server:")) {
            // server:app.version=1.1 sets key app.version to 1.1; the value starts after the first
            // '=', so it may itself contain '='.
            server.settings.setProperty(step.substring(7, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
        } else if (step.equals("longpress")) {
            shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
                    Uri.parse(shadowOf(web).getLastLoadedUrl()).buildUpon().path("image.png").toString()));
            shadowOf(web).getOnLongClickListener().onLongClick(web);
        } else if (step.startsWith("tap:")) {
            String text = step.substring(4);
            // A text that matches a list item clicks that item; otherwise it is compared with the
            // positive and negative buttons' labels, and no match does nothing.
            List<CharSequence> items = dialog.getListView() == null ? Arrays.<CharSequence>asList() : Arrays.asList(shadowOf(dialog).getItems());
            if (items.contains(text)) {
                shadowOf(dialog).clickOnItem(items.indexOf(text));
            } else {
                for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                    Button button = dialog.getButton(which);
                    if (button != null && text.contentEquals(button.getText())) {
                        button.performClick();
                    }
                }
            }
        } else if (step.equals("file")) {
            // Numbered from 1, so the printed line tells which file input an answer reached.
            final int input = ++fileInputs;
            shadowOf(web).getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
                @Override
                public void onReceiveValue(Uri[] value) {
                    print("the page's file input " + input + " gets " + Arrays.toString(value));
                }
            }, null);
        } else if (step.equals("oldfile")) {
            final int input = ++fileInputs;
            // The older callback is reached through a new AppChromeClient on the current screen,
            // which must be a HomeActivity.
            new AppChromeClient((HomeActivity) screen).openFileChooser(new com.tencent.smtt.sdk.ValueCallback<Uri>() {
                @Override
                public void onReceiveValue(Uri value) {
                    print("the page's older file input " + input + " gets " + value);
                }
            }, "image/*", "");
        } else if (step.startsWith("pick:")) {
            // The newest request for a result: the gallery's.
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(new File(step.substring(5)).getAbsoluteFile())));
        } else if (step.equals("cancel")) {
            // The first notification's first action, the download's cancel broadcast.
            notifications().get(0).actions[0].actionIntent.send();
        } else if (step.equals("back")) {
            // Down then up, as a real key press sends.
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /**
     * Depth-first, returning the first WebView found.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView web = webView(((ViewGroup) view).getChildAt(i));
            if (web != null) {
                return web;
            }
        }
        return null;
    }

    /**
     * Always true, so report can assign its result to news.
     */
    static boolean print(String line) {
        System.out.println(line);
        return true;
    }
}
