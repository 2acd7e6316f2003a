/*
 * Drives the launcher screen against the server fixture set up by ServerTest. It checks what the
 * screen stores, which screen it opens and with which extra, and the toasts it shows when the
 * server refuses it or is down. Each test starts from fresh server settings and a fresh token set.
 */
package com.velbevo.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velbevo.application.app.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.util.SPUtils;

public class StartActivityTest extends ServerTest {

    @Test
    public void launchStoresTheHomeAndOpensItClearingWebDataWhenTheWebVersionChanged() throws Exception {
        // On the first launch the extra is "0", so web data is not to be cleared, and the home url
        // and web version "1" the fixture serves by default are stored.
        assertEquals("0", launch().getStringExtra("canCLean"));
        assertEquals("http://app.samplesite.example/index.html", SPUtils.get(app, "url", null));
        assertEquals("1", SPUtils.get(app, "webversion", null));
        // The stored token must be one the server knows, whether the screen kept the one
        // ServerTest stored or saved another.
        assertTrue(server.tokens.contains((String) SPUtils.get(app, "token", null)));

        // With the stored version equal to the served one the extra stays "0"; once the server
        // serves "2" the next launch sends "1" and stores the new version.
        assertEquals("0", launch().getStringExtra("canCLean"));
        server.settings.setProperty("web.version", "2");
        assertEquals("1", launch().getStringExtra("canCLean"));
        assertEquals("2", SPUtils.get(app, "webversion", null));
    }

    @Test
    public void refusalsShowTheServersMessageFailuresSaySoAndNeitherOpensAnything() throws Exception {
        // An appid the server does not accept makes it refuse, and the toast shows the server's
        // message text.
        server.settings.setProperty("appid", "another");
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("appid无效", ShadowToast.getTextOfLatestToast());

        // Reuses the same activity with a token the server does not hold, so the second toast is
        // the token refusal.
        activity.accessToken = "unknown";
        activity.loadAppUrl();
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("access_token无效", ShadowToast.getTextOfLatestToast());

        // With the server stopped, both a new screen and the first one's retry show the failure
        // toast; the count rising by one each time lets each await tell the toasts apart.
        server.stop();
        Robolectric.buildActivity(StartActivity.class).setup();
        await(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("加载失败，请重试！", ShadowToast.getTextOfLatestToast());
        activity.loadAppUrl();
        await(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("加载失败，请重试！", ShadowToast.getTextOfLatestToast());
        // Neither refusals nor failures started a screen or closed the first activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }

    /** Opens the launcher screen; returns the intent it hands over with once it has closed. */
    Intent launch() throws Exception {
        // The answer to the screen's request comes later, so the looper must run until the screen
        // finishes before its started intent can be read.
        final StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        await(activity::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
