package com.nhncloud.android.logger;

/**
 * 로거 API 버전입니다.
 */
public final class ApiVersion {

    /** V1 버전 */
    public static final ApiVersion V1 = new ApiVersion("v1");
    /** V2 버전 */
    public static final ApiVersion V2 = new ApiVersion("v2");
    /** V3 버전 */
    public static final ApiVersion V3 = new ApiVersion("v3");

    private final String name;

    /**
     * Private, so only the three constants exist; their names form the request path, for example
     * "/v2/log".
     */
    private ApiVersion(final String name) {
        this.name = name;
    }

    /**
     * API 버전 이름을 반환합니다.
     *
     * @return 버전 이름
     */
    public String name() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
