package com.nhncloud.android.logger;

import com.nhncloud.android.logger.filter.LogFilter;

/**
 * {@link NhnCloudLogger} 의 처리 결과를 받는 리스너입니다.
 */
public interface NhnCloudLoggerListener {

    /**
     * 로그가 정상적으로 전송되었을 때 발생합니다.
     *
     * @param entry 전송된 로그
     */
    void onSuccess(LogEntry entry);

    /**
     * 필터에 의해 로그가 필터되었을 때 발생합니다.
     *
     * @param entry  필터된 로그
     * @param filter 로그를 필터한 필터
     */
    void onFilter(LogEntry entry, LogFilter filter);

    /**
     * 서버에 연결할 수 없어 로그가 보관되었을 때 발생합니다.
     *
     * @param entry 보관된 로그
     */
    void onSave(LogEntry entry);

    /**
     * 로그 전송에 실패했을 때 발생합니다.
     *
     * @param entry     전송에 실패한 로그
     * @param exception 실패에 대한 예외 정보
     */
    void onError(LogEntry entry, Exception exception);
}
