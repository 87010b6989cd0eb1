package com.nhncloud.android.logger.filter;

import com.nhncloud.android.logger.LogData;
import com.nhncloud.android.logger.LogEntry;

import java.util.List;

/**
 * 지정된 타입의 로그를 거부하는 필터입니다.
 */
public class LogTypeFilter extends LogFilter {

    private final List<String> types;

    /**
     * LogTypeFilter 를 생성합니다.
     *
     * @param enabled 필터 사용 여부
     * @param types   거부할 로그 타입 목록 또는 null
     */
    public LogTypeFilter(final boolean enabled, final List<String> types) {
        super("LogTypeFilter", enabled);
        this.types = types;
    }

    @Override
    public int filter(final LogData log) {
        // A null list accepts every log. Matching uses equals on the stored type value, so case
        // matters.
        return this.types != null && this.types.contains(log.getData(LogEntry.KEY_LOG_TYPE)) ? DENY : ACCEPT;
    }
}
