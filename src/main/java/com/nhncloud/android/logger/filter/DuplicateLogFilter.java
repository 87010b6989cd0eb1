package com.nhncloud.android.logger.filter;

import com.nhncloud.android.logger.LogData;
import com.nhncloud.android.logger.LogEntry;

import java.util.HashMap;
import java.util.Map;

/**
 * 만료 시간 안에 같은 타입, 레벨, 메시지의 로그가 다시 오면 거부하는 필터입니다.
 */
public class DuplicateLogFilter extends LogFilter {

    private final long expireMillis;
    /**
     * When each log still inside its expire time was first accepted.
     */
    private final Map<String, Long> acceptedTimes = new HashMap<>();

    /**
     * DuplicateLogFilter 를 생성합니다.
     *
     * @param enabled           필터 사용 여부
     * @param expireTimeSeconds 중복 로그 만료 시간 (초)
     */
    public DuplicateLogFilter(final boolean enabled, final long expireTimeSeconds) {
        super("DuplicateLogFilter", enabled);
        // Seconds to milliseconds, e.g. the default 2 becomes 2000. With 0 or less, every stored
        // time is purged before the lookup, so nothing is ever denied.
        this.expireMillis = expireTimeSeconds * 1000L;
    }

    @Override
    public synchronized int filter(final LogData log) {
        final long now = System.currentTimeMillis();
        // The purge runs before the lookup, so a log whose window has passed is accepted again and
        // its window restarts.
        this.acceptedTimes.values().removeIf(time -> now - time >= this.expireMillis);
        // The key joins type, level and body with newlines. Logs that differ only in other fields
        // count as duplicates.
        final String key = log.getData(LogEntry.KEY_LOG_TYPE) + "\n" + log.getData(LogEntry.KEY_LOG_LEVEL)
                + "\n" + log.getData(LogEntry.KEY_BODY);
        // A denied repeat does not extend the window, because the time is stored only on accept.
        if (this.acceptedTimes.containsKey(key)) {
            return DENY;
        }
        this.acceptedTimes.put(key, now);
        return ACCEPT;
    }
}
