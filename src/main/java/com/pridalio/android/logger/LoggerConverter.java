/*
 * Bridges an older logger API and the newer one in both directions. Configurations, settings and
 * entries are rebuilt or wrapped as new-API objects on the way in, while listener callbacks,
 * filters and entries coming back from the new logger are wrapped into old-API objects on the way
 * out. SettingsAdapter and LoggerAdapter delegate each call instead of copying values, so the
 * wrapped object stays the one that answers. The convert overloads differ only by parameter type,
 * so the static type at each call site decides which one runs.
 */
package com.pridalio.android.logger;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nhncloud.android.logger.LogData;
import com.nhncloud.android.logger.NhnCloudLoggerConfiguration;
import com.nhncloud.android.logger.NhnCloudLoggerListener;
import com.pridalio.android.logger.filter.LogFilter;
import com.pridalio.android.logger.settings.LoggerSettings;

import java.util.List;
import java.util.Map;

import ttba.ModelConverter;

/**
 * 이전 API 의 Logger 모델과 새 API 의 모델을 서로 변환합니다.
 */
final class LoggerConverter {

    private LoggerConverter() {
    }

    /**
     * The new builder's build checks its inputs, so an old configuration with a null or empty app
     * key, or a zone for which ModelConverter.convert returns null, makes this throw
     * IllegalArgumentException.
     */
    static NhnCloudLoggerConfiguration convert(final ToastLoggerConfiguration configuration) {
        return NhnCloudLoggerConfiguration.newBuilder()
                .setAppKey(configuration.getAppKey())
                .setServiceZone(ModelConverter.convert(configuration.getServiceZone()))
                .setEnabledCrashReporter(configuration.isEnabledCrashReporter())
                .build();
    }

    /**
     * Wraps the old settings in a SettingsAdapter rather than copying their values, so the new
     * logger reads the old settings object each time it asks.
     */
    static com.nhncloud.android.logger.LoggerConfiguration convert(final LoggerConfiguration configuration) {
        return new com.nhncloud.android.logger.LoggerConfiguration.Builder()
                .setAppKey(configuration.getAppKey())
                .setServiceZone(ModelConverter.convert(configuration.getServiceZone()))
                .setSettings(convert(configuration.getSettings()))
                .build();
    }

    /**
     * Hands both the old entry's full data map and its user fields to the new LogEntry
     * constructor.
     */
    static com.nhncloud.android.logger.LogEntry convert(final LogEntry entry) {
        return new com.nhncloud.android.logger.LogEntry(entry.getAllData(), entry.getUserFields());
    }

    /**
     * Goes the other way by handing the whole new entry to an old LogEntry constructor.
     */
    static LogEntry convert(final com.nhncloud.android.logger.LogEntry entry) {
        return new LogEntry(entry);
    }

    /**
     * 새 필터를 대신하는 이전 API 의 필터를 만듭니다.
     */
    private static LogFilter convert(final com.nhncloud.android.logger.filter.LogFilter filter) {
        // A new anonymous filter is made on every call; it copies the name and enabled flag once
        // but forwards each filter call, so ACCEPT or DENY comes from the new filter unchanged.
        // Listeners therefore get a fresh object per callback and cannot compare filters by
        // identity.
        return new LogFilter(filter.getName(), filter.isEnabled()) {
            @Override
            public int filter(final LogData log) {
                return filter.filter(log);
            }
        };
    }

    /**
     * Each callback converts the entry, and for onFilter also the filter, before forwarding. The
     * listener is used without a null check, so it must not be null.
     */
    static NhnCloudLoggerListener convert(final ToastLoggerListener listener) {
        return new NhnCloudLoggerListener() {
            @Override
            public void onSuccess(final com.nhncloud.android.logger.LogEntry entry) {
                listener.onSuccess(convert(entry));
            }

            @Override
            public void onFilter(final com.nhncloud.android.logger.LogEntry entry,
                                 final com.nhncloud.android.logger.filter.LogFilter filter) {
                listener.onFilter(convert(entry), convert(filter));
            }

            @Override
            public void onSave(final com.nhncloud.android.logger.LogEntry entry) {
                listener.onSave(convert(entry));
            }

            @Override
            public void onError(final com.nhncloud.android.logger.LogEntry entry, final Exception exception) {
                listener.onError(convert(entry), exception);
            }
        };
    }

    static com.nhncloud.android.logger.settings.LoggerSettings convert(final LoggerSettings settings) {
        return new SettingsAdapter(settings);
    }

    /**
     * 이전 API 의 설정에서 변환된 설정이면 원래 설정 객체를, 아니면 null 을 반환합니다.
     */
    static LoggerSettings convert(final com.nhncloud.android.logger.settings.LoggerSettings settings) {
        // Unwraps only what convert(LoggerSettings) produced; a settings object built directly on
        // the new API, such as ConsoleSettings, gives null. Round trip: converting an old settings
        // object and then converting the result back returns that same old instance.
        return settings instanceof SettingsAdapter ? ((SettingsAdapter) settings).settings : null;
    }

    static Logger convert(final com.nhncloud.android.logger.Logger logger) {
        // A null logger yields null instead of an adapter; otherwise each call makes a new
        // LoggerAdapter around the same logger.
        return logger == null ? null : new LoggerAdapter(logger);
    }

    /**
     * Reads every value from the old settings object as the logger asks for it.
     */
    private static final class SettingsAdapter implements com.nhncloud.android.logger.settings.LoggerSettings {

        /**
         * The only reference held; no value is cached, so a change to the old settings shows on
         * the next getter call.
         */
        private final LoggerSettings settings;

        SettingsAdapter(final LoggerSettings settings) {
            this.settings = settings;
        }

        @NonNull
        @Override
        public String getApiVersion() {
            return this.settings.getApiVersion();
        }

        @Override
        public long getDuplicateLogExpireTime() {
            return this.settings.getDuplicateLogExpireTime();
        }

        @NonNull
        @Override
        public com.nhncloud.android.logger.LogLevel getFilterLogLevel() {
            return ModelConverter.convert(this.settings.getFilterLogLevel());
        }

        @Override
        public List<String> getFilterLogTypes() {
            return this.settings.getFilterLogTypes();
        }

        @NonNull
        @Override
        public String getName() {
            return this.settings.getName();
        }

        @Override
        public List<String> getNetworkInsightsUrls() {
            return this.settings.getNetworkInsightsUrls();
        }

        @Override
        public boolean isEnabledCrashLog() {
            return this.settings.isEnabledCrashLog();
        }

        @Override
        public boolean isEnabledDuplicateLogFilter() {
            return this.settings.isEnabledDuplicateLogFilter();
        }

        @Override
        public boolean isEnabledLogLevelFilter() {
            return this.settings.isEnabledLogLevelFilter();
        }

        @Override
        public boolean isEnabledLogTypeFilter() {
            return this.settings.isEnabledLogTypeFilter();
        }

        @Override
        public boolean isEnabledNetworkInsights() {
            return this.settings.isEnabledNetworkInsights();
        }

        @Override
        public boolean isEnabledNormalLog() {
            return this.settings.isEnabledNormalLog();
        }

        @Override
        public boolean isEnabledSessionLog() {
            return this.settings.isEnabledSessionLog();
        }

        @Override
        public void update(@NonNull final Context context, @NonNull final com.nhncloud.android.logger.ApiVersion apiVersion,
                           @NonNull final com.nhncloud.android.ServiceZone serviceZone, @NonNull final String appKey) {
            // ApiVersion is mapped by constant name, so the old enum needs a constant with the
            // same name or valueOf throws IllegalArgumentException. The old settings' own update
            // does all the work.
            this.settings.update(context, ApiVersion.valueOf(apiVersion.name()), ModelConverter.convert(serviceZone), appKey);
        }
    }

    /**
     * Builds an old entry for each call and logs it through the new logger.
     */
    private static final class LoggerAdapter implements Logger {

        private final com.nhncloud.android.logger.Logger logger;

        LoggerAdapter(final com.nhncloud.android.logger.Logger logger) {
            this.logger = logger;
        }

        @Override
        public void debug(final String logType, final String message) {
            // The two-string overloads log the message as given. With two String arguments Java
            // picks this overload over the varargs one, so debug(type, "100%") is not formatted.
            log(logType, LogLevel.DEBUG, message, null);
        }

        @Override
        public void debug(final String logType, final String message, final Map<String, Object> userFields) {
            log(logType, LogLevel.DEBUG, message, userFields);
        }

        @Override
        public void debug(final String logType, final String format, final Object... args) {
            // String.format runs before the entry is built, so a bad format throws
            // IllegalFormatException to the caller, and no user fields are attached. For example,
            // format "%d items" with 3 gives "3 items".
            log(logType, LogLevel.DEBUG, String.format(format, args), null);
        }

        @Override
        public void error(final String logType, final String message) {
            log(logType, LogLevel.ERROR, message, null);
        }

        @Override
        public void error(final String logType, final String message, final Map<String, Object> userFields) {
            log(logType, LogLevel.ERROR, message, userFields);
        }

        @Override
        public void error(final String logType, final String format, final Object... args) {
            log(logType, LogLevel.ERROR, String.format(format, args), null);
        }

        @Override
        public void fatal(final String logType, final String message) {
            log(logType, LogLevel.FATAL, message, null);
        }

        @Override
        public void fatal(final String logType, final String message, final Map<String, Object> userFields) {
            log(logType, LogLevel.FATAL, message, userFields);
        }

        @Override
        public void fatal(final String logType, final String format, final Object... args) {
            log(logType, LogLevel.FATAL, String.format(format, args), null);
        }

        @Override
        public void info(final String logType, final String message) {
            log(logType, LogLevel.INFO, message, null);
        }

        @Override
        public void info(final String logType, final String message, final Map<String, Object> userFields) {
            log(logType, LogLevel.INFO, message, userFields);
        }

        @Override
        public void info(final String logType, final String format, final Object... args) {
            log(logType, LogLevel.INFO, String.format(format, args), null);
        }

        @Override
        public void warn(final String logType, final String message) {
            log(logType, LogLevel.WARN, message, null);
        }

        @Override
        public void warn(final String logType, final String message, final Map<String, Object> userFields) {
            log(logType, LogLevel.WARN, message, userFields);
        }

        @Override
        public void warn(final String logType, final String format, final Object... args) {
            log(logType, LogLevel.WARN, String.format(format, args), null);
        }

        @Override
        public void log(final LogEntry entry) {
            // Converts the old entry into a new one on every call before handing it to the wrapped
            // logger.
            this.logger.log(convert(entry));
        }

        @Override
        public void setListener(final LoggerListener listener) {
            // A null listener is passed on as null. Otherwise the callbacks report
            // LoggerAdapter.this as the source instead of the new logger passed in, and they
            // convert the entry and the filter anew on each call.
            this.logger.setListener(listener == null ? null : new com.nhncloud.android.logger.Logger.LoggerListener() {
                @Override
                public void onSuccess(final com.nhncloud.android.logger.Logger source,
                                      final com.nhncloud.android.logger.LogEntry entry) {
                    listener.onSuccess(LoggerAdapter.this, convert(entry));
                }

                @Override
                public void onFilter(final com.nhncloud.android.logger.Logger source,
                                     final com.nhncloud.android.logger.LogEntry entry,
                                     final com.nhncloud.android.logger.filter.LogFilter filter) {
                    listener.onFilter(LoggerAdapter.this, convert(entry), convert(filter));
                }

                @Override
                public void onSave(final com.nhncloud.android.logger.Logger source,
                                   final com.nhncloud.android.logger.LogEntry entry) {
                    listener.onSave(LoggerAdapter.this, convert(entry));
                }

                @Override
                public void onError(final com.nhncloud.android.logger.Logger source,
                                    final com.nhncloud.android.logger.LogEntry entry, final Exception exception) {
                    listener.onError(LoggerAdapter.this, convert(entry), exception);
                }
            });
        }

        @Override
        public void setUserField(final String key, final Object value) {
            // Passed straight through; how the field applies to later logs is up to the wrapped
            // logger.
            this.logger.setUserField(key, value);
        }

        private void log(final String logType, final LogLevel level, final String message,
                         final Map<String, Object> userFields) {
            // Builds an old-API entry and sends it through log(LogEntry), which converts it again
            // into a new-API entry, so each level method creates two entry objects.
            log(LogEntry.newBuilder()
                    .setLogType(logType)
                    .setLogLevel(level)
                    .setLogMessage(message)
                    .setUserFields(userFields)
                    .build());
        }
    }
}
