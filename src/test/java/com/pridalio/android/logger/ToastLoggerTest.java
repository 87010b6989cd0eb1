/*
 * Drives the static ToastLogger end to end against the stub. The tests cover level logs with SDK
 * and user fields, LogEntry logs, errors for an unknown key or a missing address, and logs saved
 * while the collector is down and sent later. They also cover debug-mode output, checks on
 * configuration and initialization, reports of exceptions and ExceptionLog, and the
 * uncaught-exception handler. The listener, crash data adapter and user id are static. They are
 * set before each test and cleared after it, so they don't leak into other tests.
 */
package com.pridalio.android.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.nhncloud.android.NhnCloudSdk;
import com.nhncloud.android.logger.NhnCloudLogger;
import com.pridalio.android.ToastSdk;
import com.pridalio.android.crash.ExceptionLog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ToastLoggerTest extends CollectorTestBase {

    @Before
    public void listen() {
        // The SDK user id appears as "UserID" in each payload.
        ToastSdk.setUserId("user-1");
        ToastLogger.setLoggerListener(this.recorder);
    }

    @After
    public void forget() {
        ToastLogger.setLoggerListener(null);
        ToastLogger.setCrashDataAdapter(null);
        ToastSdk.setUserId(null);
    }

    /**
     * Builds a configuration with only the app key, which leaves the crash reporter setting at its
     * default.
     */
    private static void initialize(final String appKey) {
        ToastLogger.initialize(ToastLoggerConfiguration.newBuilder(appKey).build());
    }

    @Test
    public void levelLogsReachTheCollectorWithTheSdkAndUserFields() throws Exception {
        initialize("KEY-A");
        // The message is a format string, so "hello %s" with "there" becomes "hello there".
        ToastLogger.info("hello %s", "there");
        // The map's entry becomes the top-level field "freeMb" with the number 12.
        ToastLogger.warn("disk low", Collections.<String, Object>singletonMap("freeMb", 12));
        // "body" is also the name of the message field. The user field is sent as "reserved_body"
        // instead, as checked below.
        ToastLogger.setUserField("body", "x");
        ToastLogger.error("after field");

        assertEquals("success hello there", this.recorder.next());
        assertEquals("success disk low", this.recorder.next());
        assertEquals("success after field", this.recorder.next());
        final List<JSONObject> logs = awaitLogs(3);
        final JSONObject info = logs.get(0);
        assertEquals("KEY-A", info.getString("projectName"));
        assertTrue(info.has("projectVersion"));
        // The payload carries logVersion "v2".
        assertEquals("v2", info.getString("logVersion"));
        assertEquals("NORMAL", info.getString("logType"));
        assertEquals("INFO", info.getString("logLevel"));
        assertEquals("hello there", info.getString("body"));
        assertEquals("user-1", info.getString("UserID"));
        // A log written without a transaction id still gets a non-empty one.
        assertFalse(info.getString("transactionID").isEmpty());
        assertEquals(12, logs.get(1).getInt("freeMb"));
        assertEquals("WARN", logs.get(1).getString("logLevel"));
        assertEquals("after field", logs.get(2).getString("body"));
        assertEquals("x", logs.get(2).getString("reserved_body"));
    }

    @Test
    public void logEntryKeepsItsTypeLevelAndTransactionId() throws Exception {
        initialize("KEY-A");
        ToastLogger.log(LogEntry.newBuilder().setLogType("PURCHASE").setLogLevel(LogLevel.ERROR)
                .setLogMessage("m").setTransactionId("t-1").build());

        final JSONObject log = awaitLogs(1).get(0);
        assertEquals("PURCHASE", log.getString("logType"));
        assertEquals("ERROR", log.getString("logLevel"));
        assertEquals("t-1", log.getString("transactionID"));
    }

    @Test
    public void refusedOrUnaddressedLogsEndInOnError() throws Exception {
        // The stub doesn't know this key. The session log and the test's log both end in onError
        // with "Unknown app key.".
        initialize("KEY-UNKNOWN");
        ToastLogger.info("refused");
        assertEquals("error Session started. Unknown app key.", this.recorder.next());
        assertEquals("error refused Unknown app key.", this.recorder.next());

        initialize("KEY-A");
        ToastLogger.info("started");
        assertEquals("success started", this.recorder.next());
        // With the property cleared, the next log fails before sending. The stub keeps only
        // "started".
        System.clearProperty(ADDRESS_PROPERTY);
        ToastLogger.info("nowhere");
        assertTrue(this.recorder.next().startsWith("error nowhere Log collector address is not set"));
        assertEquals(1, this.stub.received().size());
    }

    @Test
    public void aLogKeptWhileTheCollectorIsDownArrivesFirstOnceItIsBack() throws Exception {
        // The address is dead before initialization. The session log is saved, and so is "kept".
        System.setProperty(ADDRESS_PROPERTY, deadAddress());
        initialize("KEY-A");
        assertEquals("save Session started.", this.recorder.next());
        ToastLogger.info("kept");
        assertEquals("save kept", this.recorder.next());

        // With the stub reachable again, the next send delivers the saved logs first. The
        // successes come in the order session, kept, next.
        System.setProperty(ADDRESS_PROPERTY, address());
        ToastLogger.info("next");
        assertEquals("success Session started.", this.recorder.next());
        assertEquals("success kept", this.recorder.next());
        assertEquals("success next", this.recorder.next());
        // Index 0 is the saved session log, and the two written logs follow in their original
        // order.
        final List<JSONObject> logs = awaitLogs(3);
        assertEquals("kept", logs.get(1).getString("body"));
        assertEquals("next", logs.get(2).getString("body"));
    }

    @Test
    public void debugModeWritesWhatHappensToEachLog() throws Exception {
        ToastSdk.setDebugMode(true);
        try {
            initialize("KEY-A");
            ToastLogger.info("watched");
            assertEquals("success watched", this.recorder.next());
        } finally {
            // Debug mode is turned off in finally so later tests don't write debug output.
            ToastSdk.setDebugMode(false);
        }
        boolean written = false;
        // ShadowLog collects Android log calls under Robolectric. The test looks for a "Sent" line
        // under the logger's tag that names the message.
        for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("NhnCloudLogger")) {
            written |= item.msg.startsWith("Sent") && item.msg.contains("watched");
        }
        assertTrue(written);
    }

    @Test
    public void configurationAndInitializationAreChecked() throws Exception {
        // The no-argument builder has no app key, and build() reports it with this exact message.
        final IllegalArgumentException noKey = assertThrows(IllegalArgumentException.class,
                () -> ToastLoggerConfiguration.newBuilder().build());
        assertEquals("AppKey cannot be null or empty.", noKey.getMessage());

        // Reflection clears both static fields so the SDK looks uninitialized, and initialize then
        // throws IllegalStateException.
        setStatic(NhnCloudLogger.class, "logger", null);
        setStatic(NhnCloudSdk.class, "applicationContext", null);
        assertThrows(IllegalStateException.class, () -> initialize("KEY-A"));
        assertFalse(ToastLogger.isInitialized());
        // These calls happen before initialization. They neither throw nor send anything, since
        // the stub later holds one log without "too".
        ToastLogger.info("too early");
        ToastLogger.setUserField("too", "early");

        // Restores the SDK context, after which logger initialization succeeds.
        ToastSdk.initialize(RuntimeEnvironment.getApplication());
        initialize("KEY-A");
        assertTrue(ToastLogger.isInitialized());
        ToastLogger.info("in time");
        assertEquals("in time", awaitLogs(1).get(0).getString("body"));
        assertEquals(1, this.stub.received().size());
        assertFalse(this.stub.received().get(0).contains("too"));
    }

    @Test
    public void reportSendsAHandledLogWithTheStackTrace() throws Exception {
        initialize("KEY-A");
        // The throwable's stack trace goes into "dmpData", and the map adds "orderId".
        ToastLogger.report("checkout failed", new IllegalStateException("no stock"),
                Collections.<String, Object>singletonMap("orderId", "o-1"));

        final JSONObject log = awaitLogs(1).get(0);
        assertEquals("HANDLED", log.getString("logType"));
        assertEquals("ERROR", log.getString("logLevel"));
        assertEquals("checkout failed", log.getString("body"));
        assertTrue(log.getString("dmpData").contains("java.lang.IllegalStateException: no stock"));
        assertEquals("o-1", log.getString("orderId"));
    }

    @Test
    public void reportedExceptionLogCarriesItsCrashValues() throws Exception {
        initialize("KEY-A");
        // Each builder value maps to a payload key: crash style to "CrashStyle", symbol method to
        // "SymMethod", dump data to "dmpData" and session id to "SessionID".
        ToastLogger.report(exceptionLog().setCrashStyle("JAVA").build());

        final JSONObject log = awaitLogs(1).get(0);
        assertEquals("CUSTOM_CRASH", log.getString("logType"));
        assertEquals("FATAL", log.getString("logLevel"));
        assertEquals("JAVA", log.getString("CrashStyle"));
        assertEquals("none", log.getString("SymMethod"));
        assertEquals("dump", log.getString("dmpData"));
        assertEquals("s-1", log.getString("SessionID"));

        final IllegalArgumentException noStyle = assertThrows(IllegalArgumentException.class,
                () -> exceptionLog().build());
        assertEquals("Crash style cannot be null or empty.", noStyle.getMessage());
    }

    private static ExceptionLog.Builder exceptionLog() {
        // This builder takes the new-API LogLevel, unlike the LogEntry builder used above.
        return new ExceptionLog.Builder().setLogType("CUSTOM_CRASH").setLogLevel(com.nhncloud.android.logger.LogLevel.FATAL)
                .setLogMessage("crashed").setCrashSymbolMethod("none").setCrashDumpData("dump").setSessionId("s-1");
    }

    @Test
    public void anUncaughtExceptionIsSentAsACrashLogBeforeTheEarlierHandlerGetsIt() throws Exception {
        // The JVM-wide default handler is saved and restored in finally, so later tests keep
        // theirs.
        final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        final AtomicReference<Throwable> handedOn = new AtomicReference<>();
        try {
            // Installed before initialize, so the logger's handler takes it as the earlier
            // handler. The checks show the exception is passed on to it after the crash log is
            // sent.
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.set(throwable));
            // The adapter's map is added to the crash log, which shows up as "screen": "cart".
            ToastLogger.setCrashDataAdapter(() -> Collections.<String, Object>singletonMap("screen", "cart"));
            initialize("KEY-A");

            final RuntimeException crash = new RuntimeException("boom");
            // The thread throws without catching, so the exception goes to the default handler.
            final Thread thread = new Thread(() -> {
                throw crash;
            });
            thread.start();
            // Waits at most ten seconds for the crashing thread to end.
            thread.join(10_000);

            final JSONObject log = awaitLogs(1).get(0);
            assertEquals("CRASH", log.getString("logType"));
            assertEquals("FATAL", log.getString("logLevel"));
            assertEquals("cart", log.getString("screen"));
            assertTrue(log.getString("dmpData").contains("boom"));
            // The crash log carries a session id.
            assertFalse(log.isNull("SessionID"));
            assertSame(crash, handedOn.get());

            // A no-op handler is installed so the check below can tell whether initialize replaced
            // it.
            final Thread.UncaughtExceptionHandler marker = (thread2, throwable) -> { };
            Thread.setDefaultUncaughtExceptionHandler(marker);
            // With the crash reporter off, initialize leaves the default handler in place.
            ToastLogger.initialize(ToastLoggerConfiguration.newBuilder("KEY-A").setEnabledCrashReporter(false).build());
            assertSame(marker, Thread.getDefaultUncaughtExceptionHandler());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    /**
     * Writes a possibly private static field by name. setAccessible allows the access, and the
     * null target marks the field as static.
     */
    private static void setStatic(final Class<?> type, final String name, final Object value) throws Exception {
        final Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
