package com.velbevo.application;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Alone in its class, so that its Application is the first in the process: the X5 core starts once. */
public class AppTest extends ServerTest {

    @Test
    public void theApplicationStartsTheX5CoreAndHearsItsAnswer() throws Exception {
        awaitLog("app");
        // The log line ends in " is <value>", and at this point the X5 core reports false.
        assertEquals("false", ShadowLog.getLogsForTag("app").get(0).msg.replaceAll(".* is ", ""));
    }
}
