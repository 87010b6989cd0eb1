/*
 * Base class for the logger tests. Before each test it starts a CollectorStub on a free local port
 * and registers KEY-A and KEY-B with it. It sets the collector address property to the stub and
 * initializes ToastSdk. After each test it stops the stub and clears the property. Subclasses
 * create loggers through newLogger, whose callbacks land in the shared Recorder. They read those
 * callbacks in order with recorder.next() and read what the stub received with awaitLogs.
 */
package com.pridalio.android.logger;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.pridalio.android.ToastSdk;
import com.pridalio.android.logger.filter.LogFilter;
import com.pridalio.android.logger.settings.LoggerSettings;
import com.pridalio.android.logger.settings.UserSettings;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import collector.CollectorStub;

/**
 * Starts the collector stand-in on a free port, knowing KEY-A and KEY-B, and points the REAL zone at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CollectorTestBase {

    /**
     * Tests change this property in the middle of a test to send logs to a dead port, or clear it
     * so that no address is set. stopCollector clears it again whatever a test did.
     */
    static final String ADDRESS_PROPERTY = "nhncloud.logger.real.url";
    /**
     * Settings JSON the stub serves for both keys. With the session log off, loggers that read it
     * send nothing of their own, so the stub's count matches the logs a test writes.
     */
    static final String NO_SESSION_LOG = "{\"enabledSessionLog\":false}";

    /**
     * One recorder serves both the per-logger listener and the ToastLogger listener. Its queue
     * keeps callbacks in the order they arrived.
     */
    final Recorder recorder = new Recorder();
    CollectorStub stub;

    @Before
    public void startCollector() throws IOException {
        // Port 0 is passed and address() reads the port actually in use back from getPort().
        this.stub = new CollectorStub(0);
        this.stub.addAppKey("KEY-A", NO_SESSION_LOG);
        this.stub.addAppKey("KEY-B", NO_SESSION_LOG);
        // This is set before any logger is created, so the loggers a test makes see the stub's
        // address.
        System.setProperty(ADDRESS_PROPERTY, address());
        // Runs before every test, because one ToastLoggerTest test clears the SDK's static context
        // and the next test needs it restored.
        ToastSdk.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopCollector() {
        this.stub.stop();
        System.clearProperty(ADDRESS_PROPERTY);
    }

    String address() {
        return "http://127.0.0.1:" + this.stub.getPort();
    }

    /** Settings with the session log off, so that a new logger sends nothing by itself. */
    static UserSettings.Builder quiet() {
        // Only turns the session log off. Callers chain further setters and call build()
        // themselves.
        return UserSettings.newBuilder().setEnabledSessionLog(false);
    }

    /** Starts a logger through the manager, reporting to the recorder. */
    Logger newLogger(final String appKey, final LoggerSettings settings) {
        final Logger logger = LoggerManager.getInstance().newLogger(RuntimeEnvironment.getApplication(),
                new LoggerConfiguration.Builder().setAppKey(appKey).setSettings(settings).build());
        // The listener is attached after creation, so only callbacks that happen later reach the
        // recorder. With quiet() settings, nothing is sent before that point.
        logger.setListener(this.recorder);
        return logger;
    }

    /** An address where nothing listens, as when the collector is down. */
    static String deadAddress() throws IOException {
        // Binds a free port, takes its number and closes the socket when the try block ends.
        // Connections to that port are then expected to be refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    /** Waits until the stand-in has accepted at least the given number of logs and returns all of them. */
    List<JSONObject> awaitLogs(final int count) throws Exception {
        // Gives up after ten seconds. fail throws, which ends the loop with the list of logs
        // received so far.
        final long deadline = System.currentTimeMillis() + 10_000;
        while (this.stub.received().size() < count) {
            if (System.currentTimeMillis() > deadline) {
                fail("Expected " + count + " logs, received " + this.stub.received());
            }
            // Polls every 20 ms and reads received() again on each pass.
            Thread.sleep(20);
        }
        // Parses every received line as JSON in arrival order. The list may hold more than count
        // entries.
        final List<JSONObject> logs = new ArrayList<>();
        for (final String line : this.stub.received()) {
            logs.add(new JSONObject(line));
        }
        return logs;
    }

    /** Records every callback of both listener kinds as "what message[ detail]". */
    static final class Recorder implements ToastLoggerListener, Logger.LoggerListener {
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();
        final List<Logger> loggers = new ArrayList<>();

        String next() throws InterruptedException {
            final String event = this.events.poll(10, TimeUnit.SECONDS);
            // poll returns null after ten seconds without an event, and this turns that into a
            // test failure.
            assertNotNull("no callback came", event);
            return event;
        }

        @Override
        public void onSuccess(final LogEntry entry) {
            this.events.add("success " + entry.getLogMessage());
        }

        @Override
        public void onFilter(final LogEntry entry, final LogFilter filter) {
            // The filter's name is added so tests can tell, for example, LogLevelFilter from
            // DuplicateLogFilter.
            this.events.add("filter " + entry.getLogMessage() + " " + filter.getName());
        }

        @Override
        public void onSave(final LogEntry entry) {
            this.events.add("save " + entry.getLogMessage());
        }

        @Override
        public void onError(final LogEntry entry, final Exception exception) {
            // The exception message is appended, as in "error refused Unknown app key.".
            this.events.add("error " + entry.getLogMessage() + " " + exception.getMessage());
        }

        @Override
        public void onSuccess(final Logger logger, final LogEntry entry) {
            // Only successes record their logger, so loggers.get(0) is the logger of the first
            // successful log.
            this.loggers.add(logger);
            onSuccess(entry);
        }

        @Override
        public void onFilter(final Logger logger, final LogEntry entry, final LogFilter filter) {
            onFilter(entry, filter);
        }

        @Override
        public void onSave(final Logger logger, final LogEntry entry) {
            onSave(entry);
        }

        @Override
        public void onError(final Logger logger, final LogEntry entry, final Exception exception) {
            onError(entry, exception);
        }
    }
}
