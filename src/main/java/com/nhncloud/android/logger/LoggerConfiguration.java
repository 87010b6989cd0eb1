package com.nhncloud.android.logger;

import com.nhncloud.android.ServiceZone;
import com.nhncloud.android.logger.settings.LoggerSettings;
import com.nhncloud.android.util.Validate;

/**
 * {@link Logger} 의 구성 정보입니다.
 */
public class LoggerConfiguration {

    /**
     * {@link LoggerConfiguration} 을 구성하기 위한 Builder 입니다.
     */
    public static class Builder {

        private String appKey;
        private LoggerSettings settings;
        private ServiceZone serviceZone;

        /**
         * Builder 를 생성합니다.
         */
        public Builder() {
        }

        /**
         * 애플리케이션에 할당된 App key 를 지정합니다.
         *
         * @param appKey App key 값
         * @return Builder 객체
         */
        public Builder setAppKey(final String appKey) {
            this.appKey = appKey;
            return this;
        }

        /**
         * 로거 정책을 담은 {@link LoggerSettings} 를 지정합니다.
         *
         * @param settings 로거 설정
         * @return Builder 객체
         */
        public Builder setSettings(final LoggerSettings settings) {
            this.settings = settings;
            return this;
        }

        /**
         * 로그 서버가 존재하는 존(zone)을 지정합니다.
         *
         * @param serviceZone 사용할 존 값
         * @return Builder 객체
         */
        public Builder setServiceZone(final ServiceZone serviceZone) {
            this.serviceZone = serviceZone;
            return this;
        }

        /**
         * Builder 객체에 지정된 값으로 {@link LoggerConfiguration} 객체를 생성합니다.
         *
         * @return {@link LoggerConfiguration} 객체
         */
        public LoggerConfiguration build() {
            // Values are checked only here; the setters accept anything, and the service zone has
            // no default, so it must always be set.
            Validate.notNullOrEmpty(this.appKey, "AppKey cannot be null or empty.");
            Validate.notNull(this.settings, "Logger settings cannot be null.");
            Validate.notNull(this.serviceZone, "Logger service zone cannot be null.");
            return new LoggerConfiguration(this.appKey, this.settings, this.serviceZone);
        }
    }

    private final String appKey;
    private final LoggerSettings settings;
    private final ServiceZone serviceZone;

    /**
     * Private, so every instance comes from build and has passed its checks.
     */
    private LoggerConfiguration(final String appKey, final LoggerSettings settings, final ServiceZone serviceZone) {
        this.appKey = appKey;
        // The settings are held, not copied. The logger updates this same object when it starts,
        // so loggers built from one configuration share it.
        this.settings = settings;
        this.serviceZone = serviceZone;
    }

    /**
     * App key 값을 반환합니다.
     *
     * @return App key 값
     */
    public String getAppKey() {
        return this.appKey;
    }

    /**
     * 프로젝트 식별자(App key)를 반환합니다.
     *
     * @return 프로젝트 식별자
     */
    public String getProjectKey() {
        // Returns the same field as getAppKey.
        return this.appKey;
    }

    /**
     * 로그 서버가 존재하는 존(zone)을 반환합니다.
     *
     * @return 사용할 존 값
     */
    public ServiceZone getServiceZone() {
        return this.serviceZone;
    }

    /**
     * 로거 설정을 반환합니다.
     *
     * @return 로거 설정
     */
    public LoggerSettings getSettings() {
        return this.settings;
    }
}
