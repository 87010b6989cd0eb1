package com.nhncloud.android.logger;

/**
 * SDK 가 기록하는 기본 로그 타입입니다.
 */
public class LogType {
    /** 일반 로그 */
    public static final String NORMAL = "NORMAL";
    /** 처리되지 않은 예외로 인한 크래시 로그 */
    public static final String CRASH = "CRASH";
    /** 처리된 예외 로그 */
    public static final String HANDLED = "HANDLED";
    /** 세션 로그 */
    public static final String SESSION = "SESSION";
    /** 네트워크 응답 측정 로그 */
    public static final String NETWORK_INSIGHTS = "NETWORK_INSIGHTS";
}
