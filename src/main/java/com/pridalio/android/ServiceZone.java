package com.pridalio.android;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 서비스 존 클래스입니다.
 *
 * @deprecated 버전업으로 사용되지 않습니다. {@link com.nhncloud.android.ServiceZone}을 대신 사용하세요.
 *
 * @see com.nhncloud.android.ServiceZone
 */
@Deprecated
public class ServiceZone {

    /**
     * Every constructor call registers its name here, so lookups by name only find instances built
     * through the private constructor.
     */
    private static final ConcurrentMap<String, ServiceZone> REGISTRY = new ConcurrentHashMap<>();

    /** Alpha 영역 변수입니다. */
    public static final ServiceZone ALPHA = new ServiceZone(com.nhncloud.android.ServiceZone.ALPHA.name());
    /** Beta 영역 변수입니다. */
    public static final ServiceZone BETA  = new ServiceZone(com.nhncloud.android.ServiceZone.BETA.name());
    /** Real 영역 변수입니다. */
    public static final ServiceZone REAL  = new ServiceZone(com.nhncloud.android.ServiceZone.REAL.name());

    /**
     * 문자열에서 {@link ServiceZone} 변환 합니다.
     *
     * @param name 존 이름
     * @param defaultServiceZone 이름에 해당하는 존이 없을 때 반환 값
     */
    public static ServiceZone toServiceZone(final String name, final ServiceZone defaultServiceZone) {
        // The name is upper-cased before lookup, so "real" and "Real" both match; a null name
        // throws rather than returning the default.
        final ServiceZone value = REGISTRY.get(name.toUpperCase());
        return (value != null) ? value : defaultServiceZone;
    }

    /**
     * 문자열에서 {@link ServiceZone} 변환 합니다.
     *
     * @param name 존 이름
     */
    public static ServiceZone valueOf(final String name) {
        // Lookup is case-insensitive on the caller's side only; an unknown name throws instead of
        // falling back.
        final ServiceZone value = REGISTRY.get(name.toUpperCase());
        if (value == null) {
            throw new IllegalArgumentException("Unknown service zone constant [" + name + "].");
        }
        return value;
    }

    private final String name;

    private ServiceZone(final String name) {
        this.name = name;
        // putIfAbsent makes a second instance with the same name fail at class load, keeping one
        // instance per name.
        final ServiceZone prev = REGISTRY.putIfAbsent(name, this);
        if (prev != null) {
            throw new IllegalStateException("Service zone " + name + " has already been defined.");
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

        final ServiceZone that = (ServiceZone)o;
        // Equality rests on the name alone, matching hashCode below.
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    /**
     * 존 이름 반환
     *
     * @return 존 이름
     */
    public String name() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }

}
