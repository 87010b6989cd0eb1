/*
 * Checks that LoggerManager keeps one logger per app key and that each logger sends under its own
 * key and fields. The main test writes through two loggers and waits for each success before the
 * next write. It then checks the three payloads the stub received, in that order. A second test
 * checks that LoggerConfiguration rejects a missing key and keeps the key and settings it was
 * given.
 */
package com.pridalio.android.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.pridalio.android.logger.settings.LoggerSettings;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Collections;
import java.util.List;

public class LoggerManagerTest extends CollectorTestBase {

    @Test
    public void loggersAreKeptAndSendUnderTheirOwnAppKey() throws Exception {
        final Logger loggerA = newLogger("KEY-A", quiet().build());
        final Logger loggerB = newLogger("KEY-B", quiet().build());
        assertTrue(LoggerManager.getInstance().hasLogger("KEY-A"));
        // An unknown key gives null rather than an exception.
        assertNull(LoggerManager.getInstance().getLogger("nope"));

        // The field is set on logger A only. The checks below find "shop" in A's log and not in
        // B's.
        loggerA.setUserField("shop", "a");
        // The message is a format string: "%d" with 3 becomes "failed 3 times".
        loggerA.error("PAYMENT", "failed %d times", 3);
        assertEquals("success failed 3 times", this.recorder.next());
        // The success came through the logger-form callback, which records the logger that sent
        // it.
        assertSame(loggerA, this.recorder.loggers.get(0));
        loggerB.info("LOGIN", "ok", Collections.<String, Object>singletonMap("method", "sms"));
        assertEquals("success ok", this.recorder.next());
        // getLogger returns the logger registered for KEY-A. Its log is sent with the entry's own
        // type and transaction id.
        LoggerManager.getInstance().getLogger("KEY-A")
                .log(LogEntry.newBuilder().setLogType("AUDIT").setTransactionId("t-9").setLogMessage("entry").build());
        assertEquals("success entry", this.recorder.next());

        // Each write waited for its success first, so the stub received the logs in writing order.
        final List<JSONObject> logs = awaitLogs(3);
        // The app key is sent as "projectName".
        assertEquals("KEY-A", logs.get(0).getString("projectName"));
        assertEquals("PAYMENT", logs.get(0).getString("logType"));
        assertEquals("ERROR", logs.get(0).getString("logLevel"));
        assertEquals("failed 3 times", logs.get(0).getString("body"));
        assertEquals("a", logs.get(0).getString("shop"));
        assertEquals("KEY-B", logs.get(1).getString("projectName"));
        // The map passed to info becomes top-level fields of the payload.
        assertEquals("sms", logs.get(1).getString("method"));
        assertFalse(logs.get(1).has("shop"));
        assertEquals("KEY-A", logs.get(2).getString("projectName"));
        assertEquals("AUDIT", logs.get(2).getString("logType"));
        // The transaction id is sent under "transactionID".
        assertEquals("t-9", logs.get(2).getString("transactionID"));
    }

    @Test
    public void configurationNeedsAnAppKeyAndKeepsItsSettings() {
        // A builder given no key fails in build().
        assertThrows(IllegalArgumentException.class, () -> new LoggerConfiguration.Builder().build());
        final LoggerSettings settings = quiet().build();
        final LoggerConfiguration configuration = new LoggerConfiguration.Builder()
                .setProjectKey("KEY-A").setSettings(settings).build();
        assertEquals("KEY-A", configuration.getAppKey());
        // The settings object is kept as given, not copied.
        assertSame(settings, configuration.getSettings());
    }
}
