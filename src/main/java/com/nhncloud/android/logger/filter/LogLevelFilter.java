package com.nhncloud.android.logger.filter;

import com.nhncloud.android.logger.LogData;
import com.nhncloud.android.logger.LogEntry;
import com.nhncloud.android.logger.LogLevel;

/**
 * 기준 레벨보다 낮은 레벨의 로그를 거부하는 필터입니다.
 */
public class LogLevelFilter extends LogFilter {

    private final LogLevel level;

    /**
     * LogLevelFilter 를 생성합니다.
     *
     * @param enabled 필터 사용 여부
     * @param level   기준 로그 레벨
     */
    public LogLevelFilter(final boolean enabled, final LogLevel level) {
        super("LogLevelFilter", enabled);
        this.level = level;
    }

    @Override
    public int filter(final LogData log) {
        // The level must be stored as the String name of a LogLevel. A missing or unknown name
        // throws from valueOf, and a non-String throws ClassCastException.
        final LogLevel logLevel = LogLevel.valueOf((String) log.getData(LogEntry.KEY_LOG_LEVEL));
        // Equal priority is accepted, e.g. with the default WARN, WARN passes and anything below
        // it is denied.
        return logLevel.priority() < this.level.priority() ? DENY : ACCEPT;
    }
}
