package com.pridalio.android.logger;

import com.nhncloud.android.logger.NhnCloudLoggerConfiguration;
import com.nhncloud.android.util.Validate;
import com.pridalio.android.ServiceZone;

import ttba.ModelConverter;

/**
 * Toast Logger Client 설정 클래스입니다.
 *
 * @deprecated 버전업으로 사용되지 않습니다. {@link com.nhncloud.android.logger.NhnCloudLoggerConfiguration} 를 대신 사용하세요.
 *
 * @see ToastLogger
 * @see com.nhncloud.android.logger.NhnCloudLoggerConfiguration
 */
@Deprecated
public class ToastLoggerConfiguration {

    /**
     * Toast Logger 의 구성 정보를 위한 Builder 클래스입니다.
     * 필수적으로 설정을 해야 하는 항목은 AppKey 입니다.
     */
    public static class Builder {

        private String appKey;
        private ServiceZone serviceZone;
        private boolean enabledCrashReporter;

        /**
         * Defaults are the REAL zone with crash reporting on; the app key has no default.
         */
        private Builder() {
            this.serviceZone = ServiceZone.REAL;
            this.enabledCrashReporter = true;
        }

        /**
         * Toast Logger 설정을 구성하기 위한 {@link ToastLoggerConfiguration} 객체를 생성합니다.
         *
         * @return {@link ToastLoggerConfiguration} 객체
         */
        public ToastLoggerConfiguration build() {
            // The app key must be non-empty, and a null zone set through setServiceZone also fails
            // here.
            Validate.notNullOrEmpty(this.appKey, "AppKey cannot be null or empty.");
            Validate.notNull(this.serviceZone, "Logger service zone cannot be null.");

            return new ToastLoggerConfiguration(NhnCloudLoggerConfiguration.newBuilder()
                    .setAppKey(this.appKey)
                    .setServiceZone(ModelConverter.convert(this.serviceZone))
                    .setEnabledCrashReporter(this.enabledCrashReporter)
                    .build());
        }

        /**
         * 애플리케이션에 할당된 App key 지정
         *
         * @param appKey App key 값
         * @return Builder 객체
         */
        public Builder setAppKey(String appKey) {
            // No null check here, unlike the other builder; validation waits for build.
            this.appKey = appKey;
            return this;
        }

        /**
         * Toast Crash 사용 여부를 설정합니다. 설정하지 않은 경우, 기본 값은 true 입니다.
         *
         * @param enabled 사용 여부 Boolean 값
         * @return Builder 객체
         */
        public Builder setEnabledCrashReporter(boolean enabled) {
            this.enabledCrashReporter = enabled;
            return this;
        }

        /**
         * Toast Log & Crash 서버에 전송할 데이터의 프로젝트 식별자를 지정합니다.
         *
         * @param projectKey 프로젝트 식별자
         * @return Builder 객체
         * @deprecated {@link #setAppKey(String)} 을 대신 사용하세요.
         *
         * @see #setAppKey(String)
         */
        @Deprecated
        public Builder setProjectKey(String projectKey) {
            this.appKey = projectKey;
            return this;
        }

        /**
         * Toast Log & Crash 서버가 존재하는 존(Zone) 설정 지정
         *
         * @param zone 사용할 존 값
         * @return Builder 객체
         */
        public Builder setServiceZone(ServiceZone zone) {
            // Null is stored as given, so build then throws.
            this.serviceZone = zone;
            return this;
        }

    }

    /**
     * {@link Builder} 의 인스턴스를 생성합니다.
     * 빌더를 통해 {@link ToastLoggerConfiguration} 을 구성하기 위해 사용됩니다.
     *
     * @return {@link Builder} 객체
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * {@link Builder} 의 인스턴스를 생성합니다. AppKey를 설정합니다.
     *
     * @param appKey AppKey 값
     * @return {@link Builder} 객체
     *
     * @see Builder#setAppKey(String)
     * @see #newBuilder()
     */
    public static Builder newBuilder(String appKey) {
        // Goes through the deprecated setter, which stores the same field as setAppKey.
        return new Builder()
                .setProjectKey(appKey);
    }

    private final NhnCloudLoggerConfiguration configuration;

    private ToastLoggerConfiguration(NhnCloudLoggerConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * 할당된 App Key 값을 반환합니다.
     *
     * @return App Key 값
     */
    public String getAppKey() {
        return configuration.getAppKey();
    }

    /**
     * 전송할 데이터의 프로젝트 식별자를 반환합니다.
     *
     * @return 프로젝트 식별자
     * @deprecated {@link #getAppKey()} 를 대신 사용하세요.
     *
     * @see #getAppKey()
     */
    @Deprecated
    public String getProjectKey() {
        return configuration.getProjectKey();
    }

    /**
     * Toast Log & Crash 서버가 존재하는 존(Zone)을 반환합니다.
     *
     * @return 사용할 존 값
     */
    public ServiceZone getServiceZone() {
        return ModelConverter.convert(configuration.getServiceZone());
    }

    /**
     * Toast Crash 사용 여부를 반환합니다.
     *
     * @return Toast Crash 사용 여부
     */
    public boolean isEnabledCrashReporter() {
        return configuration.isEnabledCrashReporter();
    }

}
