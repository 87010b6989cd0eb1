package com.nhncloud.android.logger;

/**
 * 로그 레벨입니다. 선언 순서대로 우선순위가 높아집니다.
 */
public enum LogLevel {
    /** DEBUG 레벨 */
    DEBUG,
    /** INFO 레벨 */
    INFO,
    /** WARN 레벨 */
    WARN,
    /** ERROR 레벨 */
    ERROR,
    /** FATAL 레벨 */
    FATAL,
    /** NONE 레벨 */
    NONE;

    /**
     * 로그 레벨의 우선 순위 값을 반환합니다.
     *
     * @return 우선순위 값
     */
    public int priority() {
        // Priority follows declaration order, so DEBUG is 0 and NONE is 5; reordering the
        // constants changes every priority.
        return ordinal();
    }
}
