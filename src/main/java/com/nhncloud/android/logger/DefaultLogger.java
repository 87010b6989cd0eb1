/*
 * Turns log entries into JSON requests for the zone's collector and reports each outcome to a
 * listener. start queues the setup task first, so every later log on the single worker thread sees
 * updated settings, filters and the app version. process drops a log when its kind is switched
 * off, runs the filters, then appends the log to the kept queue and sends that queue oldest first
 * until the collector cannot be reached. The filters, logger-wide user fields, kept logs and
 * version are used only on that thread; only the listener is written from other threads.
 */
package com.nhncloud.android.logger;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.nhncloud.android.NhnCloudSdk;
import com.nhncloud.android.ServiceZone;
import com.nhncloud.android.logger.filter.DuplicateLogFilter;
import com.nhncloud.android.logger.filter.LogFilter;
import com.nhncloud.android.logger.filter.LogLevelFilter;
import com.nhncloud.android.logger.filter.LogTypeFilter;
import com.nhncloud.android.logger.settings.LoggerSettings;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Consumer;

/**
 * Sends logs to the log collector of its zone. All work of one logger - settings update, filters,
 * sending, resending kept logs and listener calls - runs in order on the logger's own thread.
 */
final class DefaultLogger implements Logger {

    private static final String TAG = "NhnCloudLogger";

    private final Context context;
    private final String appKey;
    private final ServiceZone serviceZone;
    private final LoggerSettings settings;
    /**
     * Fixed for this logger's lifetime; toRequest uses it only when the entry has no non-null
     * SessionID of its own.
     */
    private final String sessionId = UUID.randomUUID().toString();
    /**
     * One worker thread keeps all tasks in submission order. Being a daemon, it does not keep the
     * process alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        final Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });
    // Touched only on the logger's thread.
    private final List<LogFilter> filters = new ArrayList<>();
    /**
     * Sent with every log, beneath the entry's own fields; they are read at send time, so a kept
     * log resent later carries the current values.
     */
    private final Map<String, Object> userFields = new HashMap<>();
    /**
     * Logs not yet delivered because the collector was unreachable; every later process call
     * retries them before newer logs.
     */
    private final Deque<LogEntry> keptLogs = new ArrayDeque<>();
    /**
     * Reported until start reads the package's versionName; it also stays if the package lookup
     * fails or the name is null.
     */
    private String projectVersion = "0.0.0";
    /**
     * Volatile because setListener may run on any thread while notify reads it on the worker.
     */
    private volatile LoggerListener listener;

    /**
     * Does no work; start must be called before logs are handled with settings and filters in
     * place.
     */
    DefaultLogger(final Context context, final LoggerConfiguration configuration) {
        this.context = context;
        this.appKey = configuration.getAppKey();
        this.serviceZone = configuration.getServiceZone();
        this.settings = configuration.getSettings();
    }

    /**
     * Updates the settings, sets up the filters and sends the session and network insights logs.
     */
    void start() {
        this.executor.execute(() -> {
            this.settings.update(this.context, ApiVersion.V2, this.serviceZone, this.appKey);
            // All three filters are added even when disabled; process checks isEnabled for each
            // log, and the first DENY in this order (level, type, duplicate) wins.
            this.filters.add(new LogLevelFilter(this.settings.isEnabledLogLevelFilter(), this.settings.getFilterLogLevel()));
            this.filters.add(new LogTypeFilter(this.settings.isEnabledLogTypeFilter(), this.settings.getFilterLogTypes()));
            this.filters.add(new DuplicateLogFilter(this.settings.isEnabledDuplicateLogFilter(),
                    this.settings.getDuplicateLogExpireTime()));
            try {
                final String versionName = this.context.getPackageManager()
                        .getPackageInfo(this.context.getPackageName(), 0).versionName;
                if (versionName != null) {
                    this.projectVersion = versionName;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // Keeps 0.0.0.
            }

            // The session log goes through process like any other, so it is subject to the
            // normal-log switch and the filters.
            if (this.settings.isEnabledSessionLog()) {
                process(LogEntry.newBuilder().setLogType(LogType.SESSION).setLogMessage("Session started.").build());
            }
            final List<String> urls = this.settings.getNetworkInsightsUrls();
            // Each URL is measured in turn on the worker, so logs submitted meanwhile wait until
            // all measurements finish.
            if (this.settings.isEnabledNetworkInsights() && urls != null) {
                for (final String url : urls) {
                    measure(url);
                }
            }
        });
    }

    @Override
    public void log(final LogEntry entry) {
        submit(entry);
    }

    /**
     * Queues the log; the future completes once the log has been handled.
     */
    Future<?> submit(final LogEntry entry) {
        // log ignores this future; callers that hold it can wait until the log's outcome and
        // callbacks are done.
        return this.executor.submit(() -> process(entry));
    }

    @Override
    public void setListener(final LoggerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setUserField(final String key, final Object value) {
        // Queued rather than written directly so the map is touched only on the worker thread.
        this.executor.execute(() -> this.userFields.put(key, value));
    }

    private void measure(final String url) {
        try {
            final long start = System.currentTimeMillis();
            final HttpURLConnection connection = LogCollector.open(url);
            final int responseCode = connection.getResponseCode();
            // The time covers connecting and reading the status, because getResponseCode opens the
            // connection.
            final long responseTime = System.currentTimeMillis() - start;
            connection.disconnect();

            final LogEntry entry = LogEntry.newBuilder().setLogType(LogType.NETWORK_INSIGHTS).setLogMessage(url).build();
            entry.setData("responseCode", responseCode);
            entry.setData("responseTime", responseTime);
            process(entry);
        } catch (IOException e) {
            // A failed measurement only writes a warning; no log is processed and no listener is
            // called.
            Log.w(TAG, "Network insights failed for " + url, e);
        }
    }

    private void process(final LogEntry entry) {
        final String type = entry.getLogType();
        // HANDLED and CRASH logs obey the crash-log switch; every other type, SESSION and
        // NETWORK_INSIGHTS included, obeys the normal-log switch.
        final boolean crash = LogType.CRASH.equals(type) || LogType.HANDLED.equals(type);
        if (crash ? !this.settings.isEnabledCrashLog() : !this.settings.isEnabledNormalLog()) {
            debug("Dropped, " + type + " logs are off", entry);
            return;
        }
        for (final LogFilter filter : this.filters) {
            if (filter.isEnabled() && filter.filter(entry) == LogFilter.DENY) {
                debug("Filtered by " + filter.getName(), entry);
                notify(l -> l.onFilter(this, entry, filter));
                return;
            }
        }

        // Kept logs go first, oldest first; the first that cannot reach the collector stops the round.
        this.keptLogs.add(entry);
        while (!this.keptLogs.isEmpty()) {
            final LogEntry next = this.keptLogs.peek();
            final JSONObject header;
            try {
                header = LogCollector.request(this.serviceZone, "/" + ApiVersion.V2.name() + "/log",
                        toRequest(next).toString()).getJSONObject("header");
            } catch (IOException e) {
                // Reported for the new entry, not for the head that failed; earlier kept logs are
                // not reported again and stay queued in order.
                debug("Saved, collector unreachable", entry);
                notify(l -> l.onSave(this, entry));
                return;
            } catch (Exception e) {
                this.keptLogs.remove();
                fail(next, e);
                continue;
            }
            this.keptLogs.remove();
            // Once the collector answers, the log is removed either way; a header with
            // isSuccessful false is reported as an error and not retried.
            if (header.optBoolean("isSuccessful")) {
                debug("Sent", next);
                notify(l -> l.onSuccess(this, next));
            } else {
                fail(next, new IllegalStateException(header.optString("resultMessage")));
            }
        }
    }

    private JSONObject toRequest(final LogEntry entry) throws JSONException {
        final JSONObject request = new JSONObject();
        for (final Map.Entry<String, Object> data : entry.getAllData().entrySet()) {
            // Null values are skipped, so an entry whose SessionID is null falls back to this
            // logger's session ID below.
            if (data.getValue() != null) {
                request.put(data.getKey(), JSONObject.wrap(data.getValue()));
            }
        }
        // These fixed fields are written after the entry's data and overwrite any entry key of the
        // same name.
        request.put("projectName", this.appKey);
        request.put("projectVersion", this.projectVersion);
        request.put("logVersion", ApiVersion.V2.name());
        request.put("sendTime", System.currentTimeMillis());
        request.put("Platform", "Android");
        request.put("DeviceModel", Build.MODEL);
        request.put("SdkVersion", NhnCloudSdk.getSdkVersion());
        if (!request.has("SessionID")) {
            request.put("SessionID", this.sessionId);
        }
        request.putOpt("UserID", NhnCloudSdk.getUserId());

        // Lower-cased names of every key already in the request, so clashes are found without
        // regard to case.
        final Set<String> reserved = new HashSet<>();
        for (final Iterator<String> keys = request.keys(); keys.hasNext(); ) {
            reserved.add(keys.next().toLowerCase(Locale.US));
        }
        final Map<String, Object> fields = new HashMap<>(this.userFields);
        // Entry fields override logger-wide fields with the same key.
        fields.putAll(entry.getUserFields());
        for (final Map.Entry<String, Object> field : fields.entrySet()) {
            final String key = field.getKey();
            // A clashing key keeps its case with a prefix: a user field "Body" matches "body" and
            // is sent as "reserved_Body".
            request.put(reserved.contains(key.toLowerCase(Locale.US)) ? "reserved_" + key : key,
                    JSONObject.wrap(field.getValue()));
        }
        return request;
    }

    private void fail(final LogEntry entry, final Exception exception) {
        debug("Failed: " + exception.getMessage(), entry);
        notify(l -> l.onError(this, entry, exception));
    }

    private void notify(final Consumer<LoggerListener> call) {
        // Reads the volatile field once, so a listener swapped mid-call is not half used; with
        // none set, nothing is called.
        final LoggerListener current = this.listener;
        if (current != null) {
            call.accept(current);
        }
    }

    private static void debug(final String what, final LogEntry entry) {
        if (NhnCloudSdk.isDebugMode()) {
            Log.d(TAG, what + ": " + entry);
        }
    }
}
