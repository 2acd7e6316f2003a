package com.velbevo.application;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

import app.util.SPUtils;
import backend.BackendServer;

/**
 * Runs each test against the server stand-in, with a token it issued stored as the app stores one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    public final Application app = RuntimeEnvironment.getApplication();
    public BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer();
        // Storing the same value under "token" lets the app's requests use a token the server
        // holds; tests clear this set to have it refused.
        server.tokens.add("test-token");
        SPUtils.put(app, "token", "test-token");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until condition holds, for ten seconds at most. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Idling is needed because HttpRequest posts its answers to the main looper; the condition
        // is checked every 20 ms.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        // One last check after the deadline, so a condition that turned true during the final
        // sleep still passes.
        assertTrue("timed out", condition.call());
    }

    /** Waits for the first log line under tag, which the handlers write as an answer comes. */
    public static void awaitLog(final String tag) throws Exception {
        await(() -> !ShadowLog.getLogsForTag(tag).isEmpty());
    }
}
