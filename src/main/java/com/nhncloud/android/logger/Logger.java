package com.nhncloud.android.logger;

import com.nhncloud.android.logger.filter.LogFilter;

/**
 * 로그를 전송하는 Logger 의 인터페이스입니다.
 */
public interface Logger {

    /**
     * Logger 의 처리 결과를 받는 리스너입니다. Logger 의 작업 스레드에서 호출됩니다.
     */
    interface LoggerListener {

        /**
         * 로그가 정상적으로 전송되었을 때 발생합니다.
         *
         * @param logger Logger 인스턴스
         * @param entry  전송된 로그
         */
        void onSuccess(Logger logger, LogEntry entry);

        /**
         * 필터에 의해 로그가 필터되었을 때 발생합니다.
         *
         * @param logger Logger 인스턴스
         * @param entry  필터된 로그
         * @param filter 로그를 필터한 필터
         */
        void onFilter(Logger logger, LogEntry entry, LogFilter filter);

        /**
         * 서버에 연결할 수 없어 로그가 보관되었을 때 발생합니다.
         *
         * @param logger Logger 인스턴스
         * @param entry  보관된 로그
         */
        void onSave(Logger logger, LogEntry entry);

        /**
         * 로그 전송에 실패했을 때 발생합니다.
         *
         * @param logger    Logger 인스턴스
         * @param entry     전송에 실패한 로그
         * @param exception 실패에 대한 예외 정보
         */
        void onError(Logger logger, LogEntry entry, Exception exception);
    }

    /**
     * 로그를 전송합니다.
     *
     * @param entry 로그 엔트리
     */
    void log(LogEntry entry);

    /**
     * {@link LoggerListener} 를 설정합니다.
     *
     * @param listener Logger 콜백 리스너
     */
    void setListener(LoggerListener listener);

    /**
     * 이후의 모든 로그에 추가할 사용자 필드를 설정합니다.
     *
     * @param key   필드의 키
     * @param value 필드의 값
     */
    void setUserField(String key, Object value);
}
