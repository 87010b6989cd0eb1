package com.nhncloud.android.logger.filter;

import com.nhncloud.android.logger.LogData;

/**
 * 로그 필터 추상 클래스입니다. 로거는 전송 전에 사용 중인 필터로 로그를 검사합니다.
 */
public abstract class LogFilter {

    /** 로그를 처리합니다. */
    public static final int ACCEPT = 0;

    /** 로그를 무시합니다. */
    public static final int DENY = 1;

    private final String name;
    /**
     * Only stored and reported here. Neither this class nor the filters in this package check it
     * inside filter, so the caller decides whether to run a disabled filter.
     */
    private final boolean enabled;

    /**
     * LogFilter 를 생성합니다.
     *
     * @param name    필터의 이름
     * @param enabled 필터 사용 여부
     */
    protected LogFilter(final String name, final boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    /**
     * 필터의 이름을 반환합니다.
     *
     * @return 필터의 이름
     */
    public String getName() {
        return this.name;
    }

    /**
     * 필터의 사용 여부를 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * 로그를 검사합니다.
     *
     * @param log 로그 데이터
     * @return {@link #ACCEPT} 또는 {@link #DENY}
     */
    public abstract int filter(LogData log);
}
