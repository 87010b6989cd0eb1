package com.pridalio.android.logger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Toast 기능 API 버전 클래스입니다.
 *
 * @deprecated 버전업으로 사용되지 않습니다. {@link com.nhncloud.android.logger.ApiVersion}을 대신 사용하세요.
 *
 * @see com.nhncloud.android.logger.ApiVersion
 */
@Deprecated
public class ApiVersion {

    /**
     * Names are registered exactly as the newer API's name() returns them; valueOf lower-cases its
     * input, so only lower-case registered names can be found.
     */
    private static final ConcurrentMap<String, ApiVersion> REGISTRY = new ConcurrentHashMap<>();

    /** V1 버전 변수입니다. */
    public static final ApiVersion V1 = new ApiVersion(com.nhncloud.android.logger.ApiVersion.V1.name());
    /** V2 버전 변수입니다. */
    public static final ApiVersion V2 = new ApiVersion(com.nhncloud.android.logger.ApiVersion.V2.name());
    /** V3 버전 변수입니다. */
    public static final ApiVersion V3 = new ApiVersion(com.nhncloud.android.logger.ApiVersion.V3.name());

    /**
     * 문자열에서 {@link ApiVersion} 변환합니다.
     *
     * @param name API 버전 이름
     *
     * @return API 버전 객체
     */
    public static ApiVersion valueOf(final String name) {
        // Lower-cased, not upper-cased as in the other registries; a null name throws.
        final ApiVersion value = REGISTRY.get(name.toLowerCase());
        if (value == null) {
            throw new IllegalArgumentException("Unknown version constant [" + name + "].");
        }
        return value;
    }

    private final String name;

    private ApiVersion(final String name) {
        this.name = name;
        // A duplicate name fails at class load, keeping one instance per version name.
        final ApiVersion prev = REGISTRY.putIfAbsent(name, this);
        if (prev != null) {
            throw new IllegalStateException("API version " + name + " has already benn defined.");
        }

    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }

        if (this.getClass() != o.getClass()) {
            return false;
        }

        if (this == o) {
            return true;
        }

        final ApiVersion that = (ApiVersion)o;
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    /**
     * API 버전 이름 반환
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
