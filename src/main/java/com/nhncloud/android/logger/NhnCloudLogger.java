package com.nhncloud.android.logger;

import android.util.Log;

import com.nhncloud.android.NhnCloudSdk;
import com.nhncloud.android.crash.CrashDataAdapter;
import com.nhncloud.android.crash.ExceptionLog;
import com.nhncloud.android.logger.filter.LogFilter;
import com.nhncloud.android.logger.settings.ConsoleSettings;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 로그와 예외 정보를 로그 수집 서버에 전송합니다.
 */
public final class NhnCloudLogger {

    private static final String TAG = "NhnCloudLogger";
    private static final long CRASH_LOG_WAIT_SECONDS = 5L;

    /**
     * Written only inside the synchronized initialize but read without the lock. Readers copy it
     * to a local once so that a concurrent initialize cannot swap it between the null check and
     * the call.
     */
    private static volatile DefaultLogger logger;
    private static volatile NhnCloudLoggerListener loggerListener;
    private static volatile CrashDataAdapter crashDataAdapter;

    /**
     * Forwards the logger's callbacks to the listener set at the time of the call.
     */
    private static final Logger.LoggerListener LISTENER = new Logger.LoggerListener() {
        @Override
        public void onSuccess(final Logger source, final LogEntry entry) {
            // The local copy keeps a concurrent setLoggerListener(null) from nulling the field
            // between the check and the call.
            final NhnCloudLoggerListener listener = loggerListener;
            if (listener != null) {
                listener.onSuccess(entry);
            }
        }

        @Override
        public void onFilter(final Logger source, final LogEntry entry, final LogFilter filter) {
            final NhnCloudLoggerListener listener = loggerListener;
            if (listener != null) {
                listener.onFilter(entry, filter);
            }
        }

        @Override
        public void onSave(final Logger source, final LogEntry entry) {
            final NhnCloudLoggerListener listener = loggerListener;
            if (listener != null) {
                listener.onSave(entry);
            }
        }

        @Override
        public void onError(final Logger source, final LogEntry entry, final Exception exception) {
            final NhnCloudLoggerListener listener = loggerListener;
            if (listener != null) {
                listener.onError(entry, exception);
            }
        }
    };

    private NhnCloudLogger() {
    }

    /**
     * Logger 를 초기화합니다. {@link NhnCloudSdk} 가 먼저 초기화되어 있어야 합니다.
     *
     * @param configuration Logger 설정
     */
    public static synchronized void initialize(final NhnCloudLoggerConfiguration configuration) {
        if (!NhnCloudSdk.isInitialized()) {
            throw new IllegalStateException("NhnCloudSdk is not initialized.");
        }
        // Every call builds a new logger, and the latest one replaces the shared reference.
        final DefaultLogger newLogger = (DefaultLogger) LoggerManager.getInstance().newLogger(
                NhnCloudSdk.getApplicationContext(),
                new LoggerConfiguration.Builder()
                        .setAppKey(configuration.getAppKey())
                        .setServiceZone(configuration.getServiceZone())
                        .setSettings(new ConsoleSettings())
                        .build(), LISTENER);
        logger = newLogger;

        // The handler is installed only after logger is assigned, so CrashHandler never sees a
        // null logger.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The instanceof check stops a second initialize from wrapping one CrashHandler in
        // another, which would report each crash twice. A later call with the crash reporter
        // disabled leaves an installed handler in place.
        if (configuration.isEnabledCrashReporter() && !(previous instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previous));
        }
    }

    /**
     * Logger 가 초기화되었는지 반환합니다.
     *
     * @return 초기화되었으면 true, 아니면 false
     */
    public static boolean isInitialized() {
        return logger != null;
    }

    /**
     * 로그를 전송합니다.
     *
     * @param entry 로그 엔트리
     */
    public static void log(final LogEntry entry) {
        final DefaultLogger current = logger;
        if (current == null) {
            // The entry is dropped, not queued for a later initialize.
            Log.e(TAG, "NhnCloudLogger is not initialized; log dropped: " + entry);
            return;
        }
        current.log(entry);
    }

    /**
     * 처리된 예외를 HANDLED 로그로 전송합니다.
     *
     * @param message    로그 메시지
     * @param throwable  예외
     * @param userFields 사용자 필드 또는 null
     */
    public static void report(final String message, final Throwable throwable, final Map<String, Object> userFields) {
        // Fields this overload has no argument for are passed as null. The throwable goes in only
        // as stack trace text.
        log(new ExceptionLog(LogType.HANDLED, LogLevel.ERROR, message, null, null,
                Log.getStackTraceString(throwable), null, null, userFields));
    }

    /**
     * 예외 로그를 전송합니다.
     *
     * @param log 예외 로그
     */
    public static void report(final ExceptionLog log) {
        log(log);
    }

    /**
     * 이후의 모든 로그에 추가할 사용자 필드를 설정합니다.
     *
     * @param key   필드의 키
     * @param value 필드의 값
     */
    public static void setUserField(final String key, final Object value) {
        final DefaultLogger current = logger;
        if (current == null) {
            // The field is dropped and will not be applied by a later initialize.
            Log.e(TAG, "NhnCloudLogger is not initialized; user field " + key + " dropped.");
            return;
        }
        current.setUserField(key, value);
    }

    /**
     * 로그 처리 결과를 받는 리스너를 설정합니다.
     *
     * @param listener 리스너 또는 null
     */
    public static void setLoggerListener(final NhnCloudLoggerListener listener) {
        loggerListener = listener;
    }

    /**
     * 크래시 로그에 데이터를 추가하는 Adapter 를 설정합니다.
     *
     * @param adapter Crash 데이터 Adapter 또는 null
     */
    public static void setCrashDataAdapter(final CrashDataAdapter adapter) {
        crashDataAdapter = adapter;
    }

    /**
     * Sends a CRASH log for an uncaught exception, waits a few seconds for it, then hands the
     * exception to the handler that was installed before.
     */
    private static final class CrashHandler implements Thread.UncaughtExceptionHandler {

        private final Thread.UncaughtExceptionHandler previous;

        CrashHandler(final Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(final Thread thread, final Throwable throwable) {
            try {
                final CrashDataAdapter adapter = crashDataAdapter;
                // Blocks the crashing thread for at most 5 seconds. A timeout, an interrupt or a
                // failed send all end in the catch below.
                logger.submit(new ExceptionLog(LogType.CRASH, LogLevel.FATAL, String.valueOf(throwable), null, null,
                        Log.getStackTraceString(throwable), null, null, adapter == null ? null : adapter.getUserFields()))
                        .get(CRASH_LOG_WAIT_SECONDS, TimeUnit.SECONDS);
            } catch (Exception e) {
                Log.e(TAG, "Crash log was not sent.", e);
            } finally {
                // Runs even when the send failed, so the earlier handler still gets the exception.
                // If there was none, handling stops here.
                if (this.previous != null) {
                    this.previous.uncaughtException(thread, throwable);
                }
            }
        }
    }
}
