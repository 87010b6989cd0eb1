package com.pridalio.android.logger;

import android.text.TextUtils;

import com.nhncloud.android.util.Validate;
import com.pridalio.android.ServiceZone;
import com.pridalio.android.logger.settings.DefaultSettings;
import com.pridalio.android.logger.settings.LoggerSettings;

import ttba.ModelConverter;

/**
 * Toast Logger Client 설정 클래스
 *
 * @deprecated 버전업으로 사용되지 않습니다. {@link com.nhncloud.android.logger.LoggerConfiguration}을 대신 사용하세요.
 *
 * @see com.nhncloud.android.logger.LoggerConfiguration
 */
@Deprecated
public class LoggerConfiguration {

    /**
     * {@link LoggerConfiguration} 을 구성하기 위한 Builder 입니다.
     */
    public static class Builder {

        private String appKey;
        private LoggerSettings settings;
        private ServiceZone serviceZone;

        public Builder() {
            // Defaults are DefaultSettings and the REAL zone, so only the app key must be
            // supplied.
            this.settings = new DefaultSettings();
            this.serviceZone = ServiceZone.REAL;
        }

        /**
         * 애플리케이션에 할당된 App key 지정
         *
         * @param appKey App key 값
         * @return Builder 객체
         */
        public Builder setAppKey(final String appKey) {
            // Null or empty keys are ignored, so an earlier valid key is kept.
            if (!TextUtils.isEmpty(appKey)) {
                this.appKey = appKey;
            }
            return this;
        }

        /**
         * Log 서버에 전송할 데이터의 프로젝트 식별자
         *
         * @param projectKey 프로젝트 식별자
         * @return Builder 객체
         * @deprecated {@link #setAppKey(String)} 을 대신 사용하세요.
         *
         * @see #setAppKey(String)
         */
        @Deprecated
        public Builder setProjectKey(final String projectKey) {
            if (!TextUtils.isEmpty(projectKey)) {
                // Writes the same field as setAppKey; whichever call comes last wins.
                this.appKey = projectKey;
            }
            return this;
        }

        /**
         * 로그 서버가 존재하는 존(zone) 설정 지정
         *
         * @param zone 사용할 존 값
         * @return Builder 객체
         */
        public Builder setServiceZone(final ServiceZone zone) {
            // A null zone is ignored and the previous zone stays.
            if (zone != null) {
                this.serviceZone = zone;
            }

            return this;
        }

        /**
         * 정책을 구성하기 위한 {@link LoggerSettings} 를 추가합니다.
         *
         * @param settings 로거 정책을 포함한 {@link LoggerSettings} 객체
         * @return Builder 객체
         *
         * @see DefaultSettings
         */
        public Builder setSettings(final LoggerSettings settings) {
            if (settings != null) {
                this.settings = settings;
            }
            return this;
        }

        /**
         * Builder 객체에 지정된 값으로 {@link LoggerConfiguration} 객체를 생성합니다.
         *
         * @return {@link LoggerConfiguration} 객체
         */
        public LoggerConfiguration build() {
            // The app key has no default, so build throws until a non-empty key is set.
            Validate.notNullOrEmpty(this.appKey, "AppKey cannot be null or empty.");
            Validate.notNull(this.settings, "Logger settings cannot be null.");
            Validate.notNull(this.serviceZone, "Logger service zone cannot be null.");

            // Settings and zone are converted to the newer types before the wrapped configuration
            // is built.
            return new LoggerConfiguration(new com.nhncloud.android.logger.LoggerConfiguration.Builder()
                    .setAppKey(this.appKey)
                    .setSettings(LoggerConverter.convert(this.settings))
                    .setServiceZone(ModelConverter.convert(this.serviceZone))
                    .build());
        }
    }

    private final com.nhncloud.android.logger.LoggerConfiguration configuration;

    private LoggerConfiguration(com.nhncloud.android.logger.LoggerConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * App key 값을 반환합니다.
     *
     * @return App key 값
     */
    public String getAppKey() {
        return configuration.getAppKey();
    }

    /**
     * 전송할 데이터의 프로젝트 식별자를 반환합니다.
     *
     * @return 프로젝트 식별자
     * @deprecated {@link #getAppKey()} 을 대신 사용하세요.
     */
    @Deprecated
    public String getProjectKey() {
        return configuration.getProjectKey();
    }

    /**
     * 로그 서버가 존재하는 존(Zone)을 반환합니다.
     *
     * @return 사용할 존 값
     */
    public ServiceZone getServiceZone() {
        return ModelConverter.convert(configuration.getServiceZone());
    }

    /**
     * 정책 설정 값을 {@link LoggerSettings} 객체로 반환합니다.
     *
     * @return 설정 값
     */
    public LoggerSettings getSettings() {
        return LoggerConverter.convert(configuration.getSettings());
    }

}
