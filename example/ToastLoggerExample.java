/*
 * Runs the library end to end inside a Robolectric test. It sets up the SDK and a user ID, then
 * installs a listener whose four callbacks all print a line and count down one shared latch. It
 * then starts the logger with an app key and sends four logs of different kinds: a formatted info,
 * a warning with fields, a reported exception and an error. The latch lets the test wait for
 * outcomes that arrive on another thread.
 */
import com.pridalio.android.ToastSdk;
import com.pridalio.android.logger.LogEntry;
import com.pridalio.android.logger.ToastLogger;
import com.pridalio.android.logger.ToastLoggerConfiguration;
import com.pridalio.android.logger.ToastLoggerListener;
import com.pridalio.android.logger.filter.LogFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Uses the library the way an app does, with Robolectric as the host. Start the collector
 * stand-in first, then run
 * {@code mvn -q test -Dtest=ToastLoggerExample -Dnhncloud.logger.real.url=http://127.0.0.1:8080}.
 */
@RunWith(RobolectricTestRunner.class)
public class ToastLoggerExample {

    @Test
    public void run() throws InterruptedException {
        // The count must match the callbacks expected; if fewer arrive, the await below gives up
        // after 15 seconds.
        final CountDownLatch callbacks = new CountDownLatch(5); // the session log and the four logs below
        ToastSdk.initialize(RuntimeEnvironment.getApplication());
        ToastSdk.setUserId("example-user");
        ToastLogger.setLoggerListener(new ToastLoggerListener() {
            @Override
            public void onSuccess(final LogEntry entry) {
                print("sent", entry, "");
            }

            @Override
            public void onFilter(final LogEntry entry, final LogFilter filter) {
                print("filtered", entry, " by " + filter.getName());
            }

            @Override
            public void onSave(final LogEntry entry) {
                print("saved", entry, "");
            }

            @Override
            public void onError(final LogEntry entry, final Exception exception) {
                print("failed", entry, ": " + exception.getMessage());
            }

            // All four callbacks share this helper, so any outcome (sent, filtered, saved or
            // failed) counts the latch down once.
            private void print(final String what, final LogEntry entry, final String detail) {
                System.out.println("[example] " + what + " " + entry.getLogType() + " " + entry.getLogLevel()
                        + " \"" + entry.getLogMessage() + "\"" + detail);
                callbacks.countDown();
            }
        });
        ToastLogger.initialize(ToastLoggerConfiguration.newBuilder("MY-APP-KEY").build());

        ToastLogger.info("App started in %d ms", 420);
        final Map<String, Object> fields = new HashMap<>();
        fields.put("screen", "checkout");
        fields.put("items", 3);
        ToastLogger.warn("Slow checkout", fields);
        try {
            // Parsing non-numeric text throws NumberFormatException, which gives a real exception
            // with a stack trace to hand to report.
            Integer.parseInt("not a number");
        } catch (NumberFormatException e) {
            ToastLogger.report("Could not read the quantity", e);
        }
        ToastLogger.error("Payment declined");

        // await returns false when fewer than five callbacks came within 15 seconds; the test then
        // only prints a note and still passes.
        if (!callbacks.await(15, TimeUnit.SECONDS)) {
            System.out.println("[example] not every callback came in time");
        }
    }
}
