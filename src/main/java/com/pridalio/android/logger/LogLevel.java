package com.pridalio.android.logger;

import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Toast 로그 레벨 클래스입니다.
 *
 * @deprecated 버전업으로 사용되지 않습니다. {@link com.nhncloud.android.logger.LogLevel}을 대신 사용하세요.
 *
 * @see com.nhncloud.android.logger.LogLevel
 */
@Deprecated
public class LogLevel {

    /**
     * Filled by the six constants below as the class loads, keyed by the newer API's level names.
     */
    private static final ConcurrentMap<String, LogLevel> REGISTRY = new ConcurrentHashMap<>();

    /** DEBUG 레벨 */
    public static final LogLevel DEBUG = new LogLevel(com.nhncloud.android.logger.LogLevel.DEBUG);
    /** INFO 레벨 */
    public static final LogLevel INFO  = new LogLevel(com.nhncloud.android.logger.LogLevel.INFO);
    /** WARN 레벨 */
    public static final LogLevel WARN  = new LogLevel(com.nhncloud.android.logger.LogLevel.WARN);
    /** ERROR 레벨 */
    public static final LogLevel ERROR = new LogLevel(com.nhncloud.android.logger.LogLevel.ERROR);
    /** FATAL 레벨 */
    public static final LogLevel FATAL = new LogLevel(com.nhncloud.android.logger.LogLevel.FATAL);
    /** NONE 레벨 */
    public static final LogLevel NONE  = new LogLevel(com.nhncloud.android.logger.LogLevel.NONE);

    /**
     * 문자열에서 {@link LogLevel} 변환합니다.
     *
     * @param name 로그 레벨 이름
     * @param defaultLevel 주어진 이름에 해당하는 레벨이 없을 때 반환 값
     */
    public static LogLevel toLevel(final String name, final LogLevel defaultLevel) {
        // Upper-cased lookup; a null name throws rather than returning the default.
        final LogLevel value = REGISTRY.get(name.toUpperCase(Locale.US));
        return (value != null) ? value : defaultLevel;
    }

    /**
     * 문자열에서 {@link LogLevel} 변환합니다.
     *
     * @param name 로그 레벨 이름
     */
    public static LogLevel valueOf(final String name) {
        final LogLevel value = REGISTRY.get(name.toUpperCase(Locale.US));
        if (value == null) {
            throw new IllegalArgumentException("Unknown level constant [" + name + "].");
        }
        return value;
    }

    /**
     * 로그 레벨을 배열로 반환합니다.
     *
     * @return 레벨 리스트
     */
    public static LogLevel[] values() {
        // Order follows the concurrent map, not priority or declaration order.
        final Collection<LogLevel> levels = REGISTRY.values();
        return levels.toArray(new LogLevel[levels.size()]);
    }

    private final String name;
    private final int priority;

    private LogLevel(final com.nhncloud.android.logger.LogLevel level) {
        this.name = level.name();
        this.priority = level.priority();

        // A duplicate name fails at class load, so each level name maps to exactly one instance.
        final LogLevel prev = REGISTRY.putIfAbsent(level.name(), this);
        if (prev != null) {
            throw new IllegalStateException("Level " + level.name() + " has already benn defined.");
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

        final LogLevel that = (LogLevel)o;
        // Compares priority as well, but hashCode uses the name only, which stays consistent
        // because equal objects share a name.
        return this.name.equals(that.name) && this.priority == that.priority;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    /**
     * 이 로그 레벨이 다른 로그 레벨보다 작은 우선순위 값을 가지고 있는지 체크합니다.
     *
     * @param other 비교할 로그 레벨
     * @return 다른 로그 레벨보다 작은 우선순위 값이면 true, 아니면 false
     */
    public boolean isLessPriorityThan(final LogLevel other) {
        // A plain numeric comparison; what a larger value means is decided by the newer API's
        // priority().
        return this.priority < other.priority;
    }

    /**
     * 이 로그 레벨이 다른 로그 레벨보다 큰 우선순위 값을 가지고 있는지 체크합니다.
     *
     * @param other 비교할 로그 레벨
     * @return 다른 로그 레벨보다 큰 우선순위 값이면 true, 아니면 false
     */
    public boolean isMorePriorityThan(final LogLevel other) {
        return this.priority > other.priority;
    }

    /**
     * 로그 레벨 이름을 반환합니다.
     *
     * @return 로그 레벨 이름
     */
    public String name() {
        return this.name;
    }

    /**
     * 로그 레벨의 우선 순위 값을 반환합니다.
     *
     * @return 우선순위 값
     */
    public int priority() {
        return this.priority;
    }

    @Override
    public String toString() {
        return this.name;
    }

}
