package com.pridalio.android.logger.settings;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridalio.android.ServiceZone;
import com.pridalio.android.logger.ApiVersion;
import com.pridalio.android.logger.LogLevel;

import java.util.List;

import ttba.ttba_2;

/**
 * UserSettings 클래스입니다.<br>
 * 사용자 정의 설정 정보를 제공합니다.<br>
 * {@link UserSettings.Builder}를 사용하여 객체를 생성합니다.
 *
 * @deprecated com.nhncloud.android.logger.settings 패키지의 {@link com.nhncloud.android.logger.settings.UserSettings} 참고
 */
@Deprecated
public class UserSettings implements LoggerSettings {
    /**
     * Set only through the private constructor from Builder.build, so every instance wraps a
     * settings object built with the clamped values below.
     */
    private final com.nhncloud.android.logger.settings.UserSettings settings;

    /**
     * UserSettings를 생성할 수 있는 Builder를 반환합니다.
     *
     * @return UserSettings 생성 Builder
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * 로그 전송의 API 버전을 반환합니다.<br>
     * 로거 설정 정보 업데이트 시 사용될 수 있습니다.
     *
     * @return API 버전
     */
    @NonNull
    @Override
    public String getApiVersion() {
        return settings.getApiVersion();
    }

    /**
     * 로그의 중복 제거 필터의 로그 만료 시간을 반환합니다.
     *
     * @return 로그 만료 시간
     */
    @Override
    public long getDuplicateLogExpireTime() {
        return settings.getDuplicateLogExpireTime();
    }

    /**
     * 로그 레벨 필터의 기준이 되는 로그 레벨을 반환합니다.
     *
     * @return 로그 레벨
     */
    @NonNull
    @Override
    public LogLevel getFilterLogLevel() {
        // Converts the wrapped level back into this package's LogLevel type; Builder.build made
        // the opposite conversion when the object was created.
        return ttba_2.ttba(settings.getFilterLogLevel());
    }

    /**
     * 필터링에 사용될 로그 타입 목록을 반환합니다.
     *
     * @return 로그 타입 목록
     */
    @NonNull
    @Override
    public List<String> getFilterLogTypes() {
        return settings.getFilterLogTypes();
    }

    /**
     * 서비스에서 사용되는 이름을 반환합니다.
     *
     * @return 서비스 식별 이름
     */
    @NonNull
    @Override
    public String getName() {
        return settings.getName();
    }

    /**
     * 대상이 되는 API 도메인 목록을 반환합니다.
     *
     * @return API 도메인 목록
     */
    @Nullable
    @Override
    public List<String> getNetworkInsightsUrls() {
        return settings.getNetworkInsightsUrls();
    }

    /**
     * 자동 에러 로그 기능 사용 설정을 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    @Override
    public boolean isEnabledCrashLog() {
        return settings.isEnabledCrashLog();
    }

    /**
     * 중복 로그 제거 필터의 사용 여부를 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    @Override
    public boolean isEnabledDuplicateLogFilter() {
        return settings.isEnabledDuplicateLogFilter();
    }

    /**
     * 로그 레벨 필터의 사용 여부를 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    @Override
    public boolean isEnabledLogLevelFilter() {
        return settings.isEnabledLogLevelFilter();
    }

    /**
     * 로그 타입 필터의 사용 여부를 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    @Override
    public boolean isEnabledLogTypeFilter() {
        return settings.isEnabledLogTypeFilter();
    }

    /**
     * 네트워크 로그 기능 사용 설정을 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    @Override
    public boolean isEnabledNetworkInsights() {
        return settings.isEnabledNetworkInsights();
    }

    /**
     * 일반 로그 사용 설정을 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    @Override
    public boolean isEnabledNormalLog() {
        return settings.isEnabledNormalLog();
    }

    /**
     * 세션 로그 기능 사용 설정을 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    @Override
    public boolean isEnabledSessionLog() {
        return settings.isEnabledSessionLog();
    }

    /**
     * 외부 데이터를 이용하여 설정 정보를 업데이트합니다.
     *
     * @param context     컨텍스트
     * @param apiVersion  로거 API의 버전
     * @param serviceZone 로거 API의 Service Zone
     * @param appKey      AppKey
     */
    @Override
    public void update(@NonNull Context context, @NonNull ApiVersion apiVersion, @NonNull ServiceZone serviceZone, @NonNull String appKey) {
        settings.update(context, ttba_2.ttba(apiVersion), ttba_2.ttba(serviceZone), appKey);
    }

    /**
     * Private so that instances come only from Builder.build, which applies the null and minimum
     * checks first.
     */
    private UserSettings(@NonNull com.nhncloud.android.logger.settings.UserSettings settings) {
        this.settings = settings;
    }

    /**
     * UserSettings를 생성할 수 있는 Builder입니다.
     */
    public static class Builder {
        private boolean enabledNormalLog = DEFAULT_ENABLED_NORMAL_LOG;
        private boolean enabledSessionLog = DEFAULT_ENABLED_SESSION_LOG;
        private boolean enabledCrashLog = DEFAULT_ENABLED_CRASH_LOG;
        private boolean enabledLogLevelFilter = DEFAULT_ENABLED_LOG_LEVEL_FILTER;
        private boolean enabledLogTypeFilter = DEFAULT_ENABLED_LOG_TYPE_FILTER;
        private boolean enabledDuplicateLogFilter = DEFAULT_ENABLED_DUPLICATE_LOG_FILTER;
        private LogLevel filterLogLevel = DEFAULT_FILTER_LOG_LEVEL;
        /**
         * The default is null even though getFilterLogTypes is marked NonNull; this builder passes
         * null through as it is.
         */
        private List<String> filterLogTypes = DEFAULT_FILTER_LOG_TYPES;
        /**
         * Default of 2 is also the lowest value build accepts.
         */
        private long duplicateLogExpireTime = DEFAULT_DUPLICATE_LOG_EXPIRE_TIME;
        private boolean enabledNetworkInsights = DEFAULT_ENABLED_NETWORK_INSIGHTS;
        private List<String> networkInsightsUrls = DEFAULT_NETWORK_INSIGHTS_URLS;

        /**
         * UserSettings를 생성합니다.
         *
         * @return UserSettings 객체
         */
        @NonNull
        public UserSettings build() {
            // setFilterLogLevel is marked NonNull, but nothing enforces that at run time, so a
            // null that gets through is replaced with WARN here.
            if (filterLogLevel == null) {
                filterLogLevel = DEFAULT_FILTER_LOG_LEVEL;
            }

            // Values below the default are raised to it. For example, 0 or -5 becomes 2, while 10
            // stays 10. The IntRange annotation on the setter is only a lint hint, so this check
            // is the real guard.
            if (duplicateLogExpireTime < DEFAULT_DUPLICATE_LOG_EXPIRE_TIME) {
                duplicateLogExpireTime = DEFAULT_DUPLICATE_LOG_EXPIRE_TIME;
            }

            // Copies every builder field into a new wrapped builder, so changing this Builder
            // afterwards does not affect the UserSettings already built. The lists are passed by
            // reference, so this does not apply to them.
            return new UserSettings(
                    com.nhncloud.android.logger.settings.UserSettings.newBuilder()
                            .setEnabledNormalLog(enabledNormalLog)
                            .setEnabledSessionLog(enabledSessionLog)
                            .setEnabledCrashLog(enabledCrashLog)
                            .setEnabledLogLevelFilter(enabledLogLevelFilter)
                            .setEnabledLogTypeFilter(enabledLogTypeFilter)
                            .setEnabledDuplicateLogFilter(enabledDuplicateLogFilter)
                            .setFilterLogLevel(ttba_2.ttba(filterLogLevel))
                            .setFilterLogTypes(filterLogTypes)
                            .setDuplicateLogExpireTime(duplicateLogExpireTime)
                            .setEnabledNetworkInsights(enabledNetworkInsights)
                            .setNetworkInsightsUrls(networkInsightsUrls)
                            .build()
            );
        }

        /**
         * 중복 로그 필터에서 비교 대상이 되는 로그의 만료 시간을 설정합니다.
         *
         * @param expireTime 중복 로그 만료 시간
         * @return Builder
         */
        @NonNull
        public Builder setDuplicateLogExpireTime(@IntRange(from = DEFAULT_DUPLICATE_LOG_EXPIRE_TIME) long expireTime) {
            // Stored without checking; values under 2 are raised to 2 only when build is called.
            duplicateLogExpireTime = expireTime;
            return this;
        }

        /**
         * 크래시(Crash) 로그 기능을 사용할 지 설정합니다.
         *
         * @param enabled true 사용, false 사용하지 않음
         * @return Builder
         */
        @NonNull
        public Builder setEnabledCrashLog(boolean enabled) {
            enabledCrashLog = enabled;
            return this;
        }

        /**
         * 중복 로그 제거 필터를 사용할 지 설정합니다.
         *
         * @param enabled true 사용, false 사용하지 않음
         * @return Builder
         */
        @NonNull
        public Builder setEnabledDuplicateLogFilter(boolean enabled) {
            enabledDuplicateLogFilter = enabled;
            return this;
        }

        /**
         * 로그 레벨 필터를 사용할 지 설정합니다.<br>
         * 로그 레벨 필터가 사용하도록 설정되고 필터가 등록된 상태에서만 로그 레벨 필터가 동작합니다.
         *
         * @param enabled true 사용, false 사용하지 않음
         * @return Builder
         */
        @NonNull
        public Builder setEnabledLogLevelFilter(boolean enabled) {
            enabledLogLevelFilter = enabled;
            return this;
        }

        /**
         * 로그 타입 필터를 사용할 지 설정합니다.<br>
         * 로그 타입 필터가 사용하도록 설정되고 필터가 등록된 상태에서만 로그 타입 필터가 동작합니다.
         *
         * @param enabled true 사용, false 사용하지 않음
         * @return Builder
         */
        @NonNull
        public Builder setEnabledLogTypeFilter(boolean enabled) {
            enabledLogTypeFilter = enabled;
            return this;
        }

        /**
         * 네트워크 로그 기능을 사용할 지 설정합니다.
         *
         * @param enabled true 사용, false 사용하지 않음
         * @return Builder
         */
        @NonNull
        public Builder setEnabledNetworkInsights(boolean enabled) {
            enabledNetworkInsights = enabled;
            return this;
        }

        /**
         * 일반 로그를 사용할 지 설정합니다.
         *
         * @param enabled true 사용, false 사용하지 않음
         * @return Builder
         */
        @NonNull
        public Builder setEnabledNormalLog(boolean enabled) {
            enabledNormalLog = enabled;
            return this;
        }

        /**
         * 세션 로그 기능을 사용할 지 설정합니다.
         *
         * @param enabled true 사용, false 사용하지 않음
         * @return Builder
         */
        @NonNull
        public Builder setEnabledSessionLog(boolean enabled) {
            enabledSessionLog = enabled;
            return this;
        }

        /**
         * 필터링 기준 로그 레벨을 설정합니다.<br>
         * 로그를 전송할 때 이 로그 레벨을 기준으로 로그 레벨 필터가 동작합니다.
         *
         * @param level LogLevel
         * @return Builder
         */
        @NonNull
        public Builder setFilterLogLevel(@NonNull LogLevel level) {
            // No null check here; a null passed in is replaced with the default in build.
            filterLogLevel = level;
            return this;
        }

        /**
         * 로그 필터링에 사용될 로그 타입 목록을 설정합니다.
         *
         * @param types 로그 타입 목록
         * @return Builder
         */
        @NonNull
        public Builder setFilterLogTypes(@Nullable List<String> types) {
            // Keeps the caller's list reference as it is, and null is allowed.
            filterLogTypes = types;
            return this;
        }

        /**
         * 네트워크 로그 기능을 사용할 API 도메인을 설정합니다.
         *
         * @param urls API 도메인 목록
         * @return Builder
         */
        @NonNull
        public Builder setNetworkInsightsUrls(@Nullable List<String> urls) {
            // Keeps the caller's list reference as it is, and null is allowed.
            networkInsightsUrls = urls;
            return this;
        }

        /**
         * 생성자
         */
        public Builder() {
        }
    }
}
