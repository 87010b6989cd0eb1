/*
 * Checks how the settings decide which logs reach the stub. The tests cover the level, type and
 * duplicate filters, and turning normal or crash logs off. They cover the session and
 * network-insights logs sent at start, and ConsoleSettings loaded from the collector or left at
 * defaults. They also cover how UserSettings adjusts out-of-range input. Each test reads callbacks
 * in order from the recorder and payloads from the stub.
 */
package com.pridalio.android.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nhncloud.android.logger.LogType;
import com.pridalio.android.ServiceZone;
import com.pridalio.android.logger.settings.ConsoleSettings;
import com.pridalio.android.logger.settings.DefaultSettings;
import com.pridalio.android.logger.settings.LoggerSettings;
import com.pridalio.android.logger.settings.UserSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

public class LoggerSettingsTest extends CollectorTestBase {

    @Test
    public void filtersDenyWhatTheirSettingsName() throws Exception {
        // With the level filter at ERROR, WARN is denied and ERROR passes.
        final Logger levels = newLogger("KEY-A", quiet().setEnabledLogLevelFilter(true).setFilterLogLevel(LogLevel.ERROR).build());
        levels.warn("APP", "low");
        levels.error("APP", "high");
        // The filter callback comes first because the warn was written first, and the recorder
        // keeps arrival order.
        assertEquals("filter low LogLevelFilter", this.recorder.next());
        assertEquals("success high", this.recorder.next());

        final Logger types = newLogger("KEY-A", quiet().setEnabledLogTypeFilter(true)
                .setFilterLogTypes(Collections.singletonList("TRACE")).build());
        types.info("TRACE", "traced");
        types.info(LogType.NORMAL, "normal");
        assertEquals("filter traced LogTypeFilter", this.recorder.next());
        assertEquals("success normal", this.recorder.next());

        // Only the logs that passed reached the stub, so two are expected.
        final List<JSONObject> logs = awaitLogs(2);
        assertEquals("high", logs.get(0).getString("body"));
        assertEquals("normal", logs.get(1).getString("body"));
    }

    @Test
    public void duplicateLogsPassAgainAfterTheExpireTime() throws Exception {
        final Logger logger = newLogger("KEY-A", quiet().setEnabledDuplicateLogFilter(true).build());
        logger.info("APP", "same");
        // The second identical log within the expire time is denied by the duplicate filter.
        logger.info("APP", "same");
        assertEquals("success same", this.recorder.next());
        assertEquals("filter same DuplicateLogFilter", this.recorder.next());

        // Waits 2100 ms so the earlier "same" entry has expired and the third log is accepted
        // again.
        Thread.sleep(2100);
        logger.info("APP", "same");
        assertEquals("success same", this.recorder.next());
        // The denied log was never sent, so the stub holds only the first and third.
        assertEquals(2, awaitLogs(2).size());
    }

    @Test
    public void normalAndCrashLogsCanBeTurnedOff() throws Exception {
        final Logger noNormal = newLogger("KEY-A", quiet().setEnabledNormalLog(false).build());
        // With normal logs off, this log gives no callback at all. The next event is the handled
        // log's success.
        noNormal.info(LogType.NORMAL, "normal");
        noNormal.error(LogType.HANDLED, "handled");
        assertEquals("success handled", this.recorder.next());

        final Logger noCrash = newLogger("KEY-A", quiet().setEnabledCrashLog(false).build());
        // With crash logs off, a HANDLED error is dropped the same way and gives no callback.
        noCrash.error(LogType.HANDLED, "dropped");
        noCrash.info(LogType.NORMAL, "kept");
        assertEquals("success kept", this.recorder.next());
        // Exactly the handled log and the kept log arrive.
        assertEquals(2, awaitLogs(2).size());
    }

    @Test
    public void startSendsTheSessionAndNetworkInsightsLogs() throws Exception {
        // The insights URL is the stub's own settings endpoint. The probe reaches a live server
        // and records a 200 response.
        final String url = address() + "/v2/appkeys/KEY-A/settings";
        // These settings do not start from quiet(), so the session log stays on.
        newLogger("KEY-A", UserSettings.newBuilder().setEnabledNetworkInsights(true)
                .setNetworkInsightsUrls(Collections.singletonList(url)).build()).info("APP", "last");

        final List<JSONObject> logs = awaitLogs(3);
        // The session log arrives first, then the network-insights log, then the test's own log.
        assertEquals(LogType.SESSION, logs.get(0).getString("logType"));
        assertEquals(LogType.NETWORK_INSIGHTS, logs.get(1).getString("logType"));
        assertEquals(url, logs.get(1).getString("body"));
        assertEquals(200, logs.get(1).getInt("responseCode"));
        assertEquals("last", logs.get(2).getString("body"));
        assertEquals(3, logs.size());
    }

    @Test
    public void consoleSettingsComeFromTheCollectorOrStayDefault() throws Exception {
        // KEY-C's collector settings turn the level filter on at ERROR and set apiVersion to
        // "1.2.0".
        this.stub.addAppKey("KEY-C", "{\"enabledSessionLog\":false,"
                + "\"enabledLogLevelFilter\":true,\"filterLogLevel\":\"ERROR\",\"apiVersion\":\"1.2.0\"}");
        final ConsoleSettings console = new ConsoleSettings();
        // The ConsoleSettings object is filled from the stub when the logger starts, so the WARN
        // log is denied.
        newLogger("KEY-C", console).warn("APP", "low");
        assertEquals("filter low LogLevelFilter", this.recorder.next());
        assertEquals("1.2.0", console.getApiVersion());
        assertTrue(console.isEnabledLogLevelFilter());
        assertSame(LogLevel.ERROR, console.getFilterLogLevel());

        // Points the address at a dead port, so the update below cannot fetch anything.
        System.setProperty(ADDRESS_PROPERTY, deadAddress());
        final ConsoleSettings unreachable = new ConsoleSettings();
        // When the fetch fails, every value checked below stays equal to DefaultSettings.
        unreachable.update(RuntimeEnvironment.getApplication(), ApiVersion.V2, ServiceZone.REAL, "KEY-C");
        final DefaultSettings defaults = new DefaultSettings();
        assertEquals(defaults.getApiVersion(), unreachable.getApiVersion());
        assertFalse(unreachable.isEnabledLogLevelFilter());
        assertSame(defaults.getFilterLogLevel(), unreachable.getFilterLogLevel());
    }

    @Test
    public void userSettingsRaiseTheExpireTimeAndReplaceANullLevel() {
        final LoggerSettings settings = UserSettings.newBuilder()
                .setDuplicateLogExpireTime(0)
                .setFilterLogLevel(null)
                .build();
        // An expire time of 0 is raised to 2, and a null filter level is replaced by WARN.
        assertEquals(2L, settings.getDuplicateLogExpireTime());
        assertSame(LogLevel.WARN, settings.getFilterLogLevel());
    }
}
