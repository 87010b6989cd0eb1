package com.nhncloud.android.logger.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhncloud.android.logger.LogLevel;

import java.util.List;

/**
 * 사용자 정의 설정 정보를 제공합니다. 값은 주어진 그대로 보관되며 {@link #update} 는 아무 값도 바꾸지 않습니다.
 */
public class UserSettings extends BaseSettings {

    /**
     * UserSettings 를 생성할 수 있는 Builder 를 반환합니다.
     *
     * @return UserSettings 생성 Builder
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Private, so Builder is the only way to get an instance.
     */
    private UserSettings() {
        super("UserSettings");
    }

    /**
     * UserSettings 를 생성할 수 있는 Builder 입니다. 설정 값은 Builder 가 만드는 객체에 바로 기록됩니다.
     */
    public static class Builder {

        /**
         * One instance is created up front, and each setter writes straight into it.
         */
        private final UserSettings settings = new UserSettings();

        private Builder() {
        }

        /**
         * 일반 로그를 사용할 지 설정합니다.
         *
         * @param enabled true 사용, false 사용하지 않음
         * @return Builder
         */
        @NonNull
        public Builder setEnabledNormalLog(final boolean enabled) {
            this.settings.enabledNormalLog = enabled;
            return this;
        }

        /**
         * 세션 로그 기능을 사용할 지 설정합니다.
         *
         * @param enabled true 사용, false 사용하지 않음
         * @return Builder
         */
        @NonNull
        public Builder setEnabledSessionLog(final boolean enabled) {
            this.settings.enabledSessionLog = enabled;
            return this;
        }

        /**
         * 크래시(Crash) 로그 기능을 사용할 지 설정합니다.
         *
         * @param enabled true 사용, false 사용하지 않음
         * @return Builder
         */
        @NonNull
        public Builder setEnabledCrashLog(final boolean enabled) {
            this.settings.enabledCrashLog = enabled;
            return this;
        }

        /**
         * 로그 레벨 필터를 사용할 지 설정합니다.
         *
         * @param enabled true 사용, false 사용하지 않음
         * @return Builder
         */
        @NonNull
        public Builder setEnabledLogLevelFilter(final boolean enabled) {
            this.settings.enabledLogLevelFilter = enabled;
            return this;
        }

        /**
         * 로그 타입 필터를 사용할 지 설정합니다.
         *
         * @param enabled true 사용, false 사용하지 않음
         * @return Builder
         */
        @NonNull
        public Builder setEnabledLogTypeFilter(final boolean enabled) {
            this.settings.enabledLogTypeFilter = enabled;
            return this;
        }

        /**
         * 중복 로그 제거 필터를 사용할 지 설정합니다.
         *
         * @param enabled true 사용, false 사용하지 않음
         * @return Builder
         */
        @NonNull
        public Builder setEnabledDuplicateLogFilter(final boolean enabled) {
            this.settings.enabledDuplicateLogFilter = enabled;
            return this;
        }

        /**
         * 필터링 기준 로그 레벨을 설정합니다.
         *
         * @param level 로그 레벨
         * @return Builder
         */
        @NonNull
        public Builder setFilterLogLevel(@NonNull final LogLevel level) {
            // The @NonNull annotation is not checked at run time, so a null passed here is stored.
            this.settings.filterLogLevel = level;
            return this;
        }

        /**
         * 로그 필터링에 사용될 로그 타입 목록을 설정합니다.
         *
         * @param types 로그 타입 목록
         * @return Builder
         */
        @NonNull
        public Builder setFilterLogTypes(@Nullable final List<String> types) {
            // Null means no types are filtered, the same as the default.
            this.settings.filterLogTypes = types;
            return this;
        }

        /**
         * 중복 로그 필터의 로그 만료 시간(초)을 설정합니다.
         *
         * @param expireTime 중복 로그 만료 시간
         * @return Builder
         */
        @NonNull
        public Builder setDuplicateLogExpireTime(final long expireTime) {
            // In seconds, the unit getDuplicateLogExpireTime reports.
            this.settings.duplicateLogExpireTime = expireTime;
            return this;
        }

        /**
         * 네트워크 로그 기능을 사용할 지 설정합니다.
         *
         * @param enabled true 사용, false 사용하지 않음
         * @return Builder
         */
        @NonNull
        public Builder setEnabledNetworkInsights(final boolean enabled) {
            this.settings.enabledNetworkInsights = enabled;
            return this;
        }

        /**
         * 네트워크 로그 기능을 사용할 API 도메인을 설정합니다.
         *
         * @param urls API 도메인 목록
         * @return Builder
         */
        @NonNull
        public Builder setNetworkInsightsUrls(@Nullable final List<String> urls) {
            this.settings.networkInsightsUrls = urls;
            return this;
        }

        /**
         * UserSettings 를 반환합니다.
         *
         * @return UserSettings 객체
         */
        @NonNull
        public UserSettings build() {
            // Returns the same object every time. Setter calls after build change settings already
            // handed out, and two build calls share one instance.
            return this.settings;
        }
    }
}
