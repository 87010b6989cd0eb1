package com.pridalio.android.logger;

import com.pridalio.android.logger.filter.LogFilter;

import java.util.Map;

/**
 * Toast Logger Client 의 인터페이스입니다.
 *
 * @deprecated 버전업으로 사용되지 않습니다. {@link com.nhncloud.android.logger.Logger}을 대신 사용하세요.
 *
 * @see com.nhncloud.android.logger.Logger
 */
@Deprecated
public interface Logger {

    /**
     * Logger 가 발생하는 리스너입니다.
     */
    interface LoggerListener {

        /**
         * Logger 가 전송에 실패한 경우 발생합니다.
         *
         * @param logger    Logger 인스턴스
         * @param log       전송에 실패한 로그
         * @param exception 실패에 대한 예외 정보
         */
        void onError(Logger logger, LogEntry log, Exception exception);

        /**
         * Filter 에 의해 로그가 필터되었을 때 발생합니다.
         *
         * @param logger Logger 인스턴스
         * @param entry  필터된 로그
         * @param filter 필터 인스턴스
         */
        void onFilter(Logger logger, LogEntry entry, LogFilter filter);

        /**
         * Logger 로그가 전송 큐에 저장되었을 때 발생합니다.
         *
         * @param logger Logger 인스턴스
         * @param entry  저장된 로그
         */
        void onSave(Logger logger, LogEntry entry);

        /**
         * Logger 로그가 정상적으로 전송되었을 때 발생합니다.
         *
         * @param logger Logger 인스턴스
         * @param entry  전송된 로그
         */
        void onSuccess(Logger logger, LogEntry entry);
    }

    /**
     * DEBUG 레벨 로그를 전송합니다.
     *
     * @param logType 로그 타입
     * @param message 로그에 기록될 메시지
     */
    void debug(String logType, String message);

    /**
     * DEBUG 레벨 로그를 전송합니다.
     *
     * @param logType    로그 타입
     * @param message    로그에 기록될 메시지
     * @param userFields 사용자 필드
     */
    void debug(String logType, String message, Map<String, Object> userFields);

    /**
     * DEBUG 레벨 로그를 전송합니다. 이 메소드는 문자열 포맷 방식으로 로그를 구성할 때 사용합니다.
     *
     * @param logType 로그 타입
     * @param format  로그에 기록될 메시지의 포맷팅 문자열
     * @param args    포맷 문자열과 함께 사용할 인자 리스트
     */
    void debug(String logType, String format, Object... args);

    /**
     * ERROR 레벨 로그를 전송합니다.
     *
     * @param logType 로그 타입
     * @param message 로그에 기록될 메시지
     */
    void error(String logType, String message);

    /**
     * ERROR 레벨 로그를 전송합니다.
     *
     * @param logType    로그 타입
     * @param message    로그에 기록될 메시지
     * @param userFields 사용자 필드
     */
    void error(String logType, String message, Map<String, Object> userFields);

    /**
     * ERROR 레벨 로그를 전송합니다. 이 메소드는 문자열 포맷 방식으로 로그를 구성할 때 사용합니다.
     *
     * @param logType 로그 타입
     * @param format  로그에 기록될 메시지의 포맷팅 문자열
     * @param args    포맷 문자열과 함께 사용할 인자 리스트
     */
    void error(String logType, String format, Object... args);

    /**
     * FATAL 레벨 로그를 전송합니다.
     *
     * @param logType 로그 타입
     * @param message 로그에 기록될 메시지
     */
    void fatal(String logType, String message);

    /**
     * FATAL 레벨 로그를 전송합니다.
     *
     * @param logType    로그 타입
     * @param message    로그에 기록될 메시지
     * @param userFields 사용자 필드
     */
    void fatal(String logType, String message, Map<String, Object> userFields);

    /**
     * FATAL 레벨 로그를 전송합니다. 이 메소드는 문자열 포맷 방식으로 로그를 구성할 때 사용합니다.
     *
     * @param logType 로그 타입
     * @param format  로그에 기록될 메시지의 포맷팅 문자열
     * @param args    포맷 문자열과 함께 사용할 인자 리스트
     */
    void fatal(String logType, String format, Object... args);

    /**
     * INFO 레벨 로그를 전송합니다.
     *
     * @param logType 로그 타입
     * @param message 로그에 기록될 메시지
     */
    void info(String logType, String message);

    /**
     * INFO 레벨 로그를 전송합니다.
     *
     * @param logType    로그 타입
     * @param message    로그에 기록될 메시지
     * @param userFields 사용자 필드
     */
    void info(String logType, String message, Map<String, Object> userFields);

    /**
     * INFO 레벨 로그를 전송합니다. 이 메소드는 문자열 포맷 방식으로 로그를 구성할 때 사용합니다.
     *
     * @param logType 로그 타입
     * @param format  로그에 기록될 메시지의 포맷팅 문자열
     * @param args    포맷 문자열과 함께 사용할 인자 리스트
     */
    void info(String logType, String format, Object... args);

    /**
     * 로그를 전송합니다.
     *
     * @param entry 로그 정보를 담은 엔트리
     */
    void log(LogEntry entry);

    /**
     * {@link LoggerListener} 를 설정합니다.
     *
     * @param listener Logger 콜백 리스너
     */
    void setListener(LoggerListener listener);

    /**
     * 사용자 필드를 설정합니다.
     *
     * @param key   필드의 키 값
     * @param value 필드의 값
     */
    void setUserField(String key, Object value);

    /**
     * WARN 레벨 로그를 전송합니다.
     *
     * @param logType 로그 타입
     * @param message 로그에 기록될 메시지
     */
    void warn(String logType, String message);

    /**
     * WARN 레벨 로그를 전송합니다.
     *
     * @param logType    로그 타입
     * @param message    로그에 기록될 메시지
     * @param userFields 사용자 필드
     */
    void warn(String logType, String message, Map<String, Object> userFields);

    /**
     * WARN 레벨 로그를 전송합니다. 이 메소드는 문자열 포맷 방식으로 로그를 구성할 때 사용합니다.
     *
     * @param logType 로그 타입
     * @param format  로그에 기록될 메시지의 포맷팅 문자열
     * @param args    포맷 문자열과 함께 사용할 인자 리스트
     */
    void warn(String logType, String format, Object... args);

}
