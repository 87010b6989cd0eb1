/*
 * Stores each logger setting in a package-private field that starts at the matching LoggerSettings
 * default, and answers every interface getter straight from those fields. Subclasses and builders
 * in the same package assign the fields directly, so whatever they last wrote is what the next
 * getter call returns; nothing here locks, copies or checks the values.
 */
package com.nhncloud.android.logger.settings;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nhncloud.android.ServiceZone;
import com.nhncloud.android.logger.ApiVersion;
import com.nhncloud.android.logger.LogLevel;

import java.util.List;

/**
 * Holds the setting values, starting from the defaults, for the settings classes of this package.
 * {@link #update} changes nothing unless a subclass overrides it.
 */
abstract class BaseSettings implements LoggerSettings {

    /**
     * Fixed at construction and returned by getName, so each subclass is identified by the string
     * it passes to super.
     */
    private final String name;
    /**
     * Package access lets same-package code, such as the UserSettings builder and
     * ConsoleSettings.update, overwrite these fields after construction.
     */
    boolean enabledNormalLog = DEFAULT_ENABLED_NORMAL_LOG;
    boolean enabledSessionLog = DEFAULT_ENABLED_SESSION_LOG;
    boolean enabledCrashLog = DEFAULT_ENABLED_CRASH_LOG;
    boolean enabledLogLevelFilter = DEFAULT_ENABLED_LOG_LEVEL_FILTER;
    boolean enabledLogTypeFilter = DEFAULT_ENABLED_LOG_TYPE_FILTER;
    boolean enabledDuplicateLogFilter = DEFAULT_ENABLED_DUPLICATE_LOG_FILTER;
    boolean enabledNetworkInsights = DEFAULT_ENABLED_NETWORK_INSIGHTS;
    LogLevel filterLogLevel = DEFAULT_FILTER_LOG_LEVEL;
    /**
     * Both list defaults are null, so getFilterLogTypes and getNetworkInsightsUrls return null
     * until some code assigns a list.
     */
    List<String> filterLogTypes = DEFAULT_FILTER_LOG_TYPES;
    /**
     * Counted in seconds, as the interface documents; starts at 2.
     */
    long duplicateLogExpireTime = DEFAULT_DUPLICATE_LOG_EXPIRE_TIME;
    List<String> networkInsightsUrls = DEFAULT_NETWORK_INSIGHTS_URLS;
    String apiVersion = DEFAULT_API_VERSION;

    BaseSettings(final String name) {
        this.name = name;
    }

    @NonNull
    @Override
    public String getApiVersion() {
        return this.apiVersion;
    }

    @Override
    public long getDuplicateLogExpireTime() {
        return this.duplicateLogExpireTime;
    }

    @NonNull
    @Override
    public LogLevel getFilterLogLevel() {
        return this.filterLogLevel;
    }

    @Override
    public List<String> getFilterLogTypes() {
        // Returns the stored list itself, so a caller that changes it also changes these settings.
        return this.filterLogTypes;
    }

    @NonNull
    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public List<String> getNetworkInsightsUrls() {
        return this.networkInsightsUrls;
    }

    @Override
    public boolean isEnabledCrashLog() {
        return this.enabledCrashLog;
    }

    @Override
    public boolean isEnabledDuplicateLogFilter() {
        return this.enabledDuplicateLogFilter;
    }

    @Override
    public boolean isEnabledLogLevelFilter() {
        return this.enabledLogLevelFilter;
    }

    @Override
    public boolean isEnabledLogTypeFilter() {
        return this.enabledLogTypeFilter;
    }

    @Override
    public boolean isEnabledNetworkInsights() {
        return this.enabledNetworkInsights;
    }

    @Override
    public boolean isEnabledNormalLog() {
        return this.enabledNormalLog;
    }

    @Override
    public boolean isEnabledSessionLog() {
        return this.enabledSessionLog;
    }

    /**
     * Empty body: for this class and any subclass that does not override it, calling update leaves
     * every field as it was.
     */
    @Override
    public void update(@NonNull final Context context, @NonNull final ApiVersion apiVersion,
                       @NonNull final ServiceZone serviceZone, @NonNull final String appKey) {
    }
}
