package com.nhncloud.android.logger;

import com.nhncloud.android.ServiceZone;
import com.nhncloud.android.util.Validate;

/**
 * {@link NhnCloudLogger} 의 구성 정보입니다.
 */
public class NhnCloudLoggerConfiguration {

    /**
     * {@link NhnCloudLoggerConfiguration} 을 구성하기 위한 Builder 입니다.
     * 존의 기본 값은 REAL, Crash Reporter 는 기본으로 사용합니다. App key 는 필수입니다.
     */
    public static class Builder {

        private String appKey;
        /**
         * Defaults apply unless a setter is called: REAL zone, crash reporter on.
         */
        private ServiceZone serviceZone = ServiceZone.REAL;
        private boolean enabledCrashReporter = true;

        private Builder() {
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
         * Crash Reporter 사용 여부를 지정합니다.
         *
         * @param enabled 사용 여부
         * @return Builder 객체
         */
        public Builder setEnabledCrashReporter(final boolean enabled) {
            this.enabledCrashReporter = enabled;
            return this;
        }

        /**
         * Builder 객체에 지정된 값으로 {@link NhnCloudLoggerConfiguration} 객체를 생성합니다.
         *
         * @return {@link NhnCloudLoggerConfiguration} 객체
         */
        public NhnCloudLoggerConfiguration build() {
            // Checked at build time, so a built configuration never holds a null or empty app key
            // or a null zone. Bad values throw IllegalArgumentException here, not at initialize.
            Validate.notNullOrEmpty(this.appKey, "AppKey cannot be null or empty.");
            Validate.notNull(this.serviceZone, "Logger service zone cannot be null.");
            return new NhnCloudLoggerConfiguration(this.appKey, this.serviceZone, this.enabledCrashReporter);
        }
    }

    /**
     * {@link Builder} 의 인스턴스를 생성합니다.
     *
     * @return {@link Builder} 객체
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    private final String appKey;
    private final ServiceZone serviceZone;
    private final boolean enabledCrashReporter;

    /**
     * Private, so Builder.build is the only way to get an instance, and every instance has passed
     * its checks.
     */
    private NhnCloudLoggerConfiguration(final String appKey, final ServiceZone serviceZone,
                                        final boolean enabledCrashReporter) {
        this.appKey = appKey;
        this.serviceZone = serviceZone;
        this.enabledCrashReporter = enabledCrashReporter;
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
        // Returns the same value as getAppKey.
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
     * Crash Reporter 사용 여부를 반환합니다.
     *
     * @return 사용 여부
     */
    public boolean isEnabledCrashReporter() {
        return this.enabledCrashReporter;
    }
}
