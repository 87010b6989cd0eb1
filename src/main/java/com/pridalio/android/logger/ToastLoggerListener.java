package com.pridalio.android.logger;

import com.pridalio.android.logger.filter.LogFilter;

/**
 * Toast Logger 의 상태에 따른 콜백을 수신합니다.
 *
 * @see ToastLogger#setLoggerListener(ToastLoggerListener)
 *
 * @deprecated 버전업으로 사용되지 않습니다. {@link com.nhncloud.android.logger.NhnCloudLogger} 를 대신 사용하세요.
 *
 * @see ToastLogger
 * @see com.nhncloud.android.logger.NhnCloudLogger
 */
@Deprecated
public interface ToastLoggerListener {

    /**
     * Logger 가 전송에 실패한 경우 발생합니다.
     *
     * @param log       전송에 실패한 로그
     * @param exception 실패에 대한 예외 정보
     */
    void onError(LogEntry log, Exception exception);

    /**
     * Filter 에 의해 로그가 필터되었을 때 발생합니다.
     *
     * @param entry  필터된 로그
     * @param filter 로그를 필터한 필터
     * @see LogFilter
     */
    void onFilter(LogEntry entry, LogFilter filter);

    /**
     * Logger 로그가 전송 큐에 저장되었을 때 발생합니다.
     *
     * @param entry 저장된 로그
     */
    void onSave(LogEntry entry);

    /**
     * Logger 로그가 정상적으로 전송되었을 때 발생합니다.
     *
     * @param entry 전송된 로그
     */
    void onSuccess(LogEntry entry);

}
