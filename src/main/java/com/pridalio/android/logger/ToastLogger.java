package com.pridalio.android.logger;

import com.nhncloud.android.logger.NhnCloudLogger;
import com.pridalio.android.crash.CrashDataAdapter;
import com.pridalio.android.crash.ExceptionLog;

import java.util.Map;

/**
 * Toast Logger Client를 이용하여 Toast Log & Crash 서버에 로그를 전송합니다.
 *
 * @deprecated 버전업으로 사용되지 않습니다. {@link com.nhncloud.android.logger.NhnCloudLogger} 를 대신 사용하세요.
 *
 * @see com.nhncloud.android.logger.NhnCloudLogger
 */
@Deprecated
public final class ToastLogger {

    private ToastLogger() {
    }

    /**
     * DEBUG 레벨 로그를 전송합니다.
     * <p>개발 과정 중에 발생되는 디버그 정보를 전송하기 위해 사용합니다.</p>
     *
     * @param format 로그에 기록될 메시지 또는 포맷 스타일 문자열
     * @param args   포맷 문자열과 함께 사용할 인자 리스트
     */
    public static void debug(String format, Object... args) {
        // Formatting happens here before sending, so a bad format string throws in the caller.
        logWithLevel(LogLevel.DEBUG, String.format(format, args), null);
    }

    /**
     * ERROR 레벨 로그를 전송합니다.
     *
     * @param format 로그에 기록될 메시지 또는 포맷 스타일 문자열
     * @param args   포맷 문자열과 함께 사용할 인자 리스트
     */
    public static void error(String format, Object... args) {
        logWithLevel(LogLevel.ERROR, String.format(format, args), null);
    }

    /**
     * FATAL 레벨 로그를 전송합니다.
     *
     * @param format 로그에 기록될 메시지 또는 포맷 스타일 문자열
     * @param args   포맷 문자열과 함께 사용할 인자 리스트
     */
    public static void fatal(String format, Object... args) {
        logWithLevel(LogLevel.FATAL, String.format(format, args), null);
    }

    /**
     * INFO 레벨 로그를 전송합니다.
     * <p>주요 기능의 상태 및 진행 상황을 전송하기 위해 사용됩니다.</p>
     *
     * @param format 로그에 기록될 메시지 또는 포맷 스타일 문자열
     * @param args   포맷 문자열과 함께 사용할 인자 리스트
     */
    public static void info(String format, Object... args) {
        logWithLevel(LogLevel.INFO, String.format(format, args), null);
    }

    /**
     * WARN 레벨 로그를 전송합니다.
     *
     * @param format 로그에 기록될 메시지 또는 포맷 스타일 문자열
     * @param args   포맷 문자열과 함께 사용할 인자 리스트
     */
    public static void warn(String format, Object... args) {
        logWithLevel(LogLevel.WARN, String.format(format, args), null);
    }

    /**
     * DEBUG 레벨 로그를 전송합니다.
     * <p>개발 과정 중에 발생되는 디버그 정보를 전송하기 위해 사용합니다.</p>
     *
     * @param message 로그에 기록될 메시지
     */
    public static void debug(String message) {
        // Message variants send the text unformatted, so '%' characters are left as they are.
        logWithLevel(LogLevel.DEBUG, message, null);
    }

    /**
     * ERROR 레벨 로그를 전송합니다.
     *
     * @param message 로그에 기록될 메시지
     */
    public static void error(String message) {
        logWithLevel(LogLevel.ERROR, message, null);
    }

    /**
     * FATAL 레벨 로그를 전송합니다.
     *
     * @param message 로그에 기록될 메시지
     */
    public static void fatal(String message) {
        logWithLevel(LogLevel.FATAL, message, null);
    }

    /**
     * INFO 레벨 로그를 전송합니다.
     * <p>주요 기능의 상태 및 진행 상황을 전송하기 위해 사용됩니다.</p>
     *
     * @param message 로그에 기록될 메시지
     */
    public static void info(String message) {
        logWithLevel(LogLevel.INFO, message, null);
    }

    /**
     * WARN 레벨 로그를 전송합니다.
     *
     * @param message 로그에 기록될 메시지
     */
    public static void warn(String message) {
        logWithLevel(LogLevel.WARN, message, null);
    }

    /**
     * DEBUG 레벨 로그를 전송합니다.
     * <p>개발 과정 중에 발생되는 디버그 정보를 전송하기 위해 사용합니다.</p>
     *
     * @param message    로그에 기록될 메시지
     * @param userFields 사용자 필드
     */
    public static void debug(String message, Map<String, Object> userFields) {
        logWithLevel(LogLevel.DEBUG, message, userFields);
    }

    /**
     * ERROR 레벨 로그를 전송합니다.
     *
     * @param message    로그에 기록될 메시지
     * @param userFields 사용자 필드
     */
    public static void error(String message, Map<String, Object> userFields) {
        logWithLevel(LogLevel.ERROR, message, userFields);
    }

    /**
     * FATAL 레벨 로그를 전송합니다.
     *
     * @param message    로그에 기록될 메시지
     * @param userFields 사용자 필드
     */
    public static void fatal(String message, Map<String, Object> userFields) {
        logWithLevel(LogLevel.FATAL, message, userFields);
    }

    /**
     * INFO 레벨 로그를 전송합니다.
     * <p>주요 기능의 상태 및 진행 상황을 전송하기 위해 사용됩니다.</p>
     *
     * @param message    로그에 기록될 메시지
     * @param userFields 사용자 필드
     */
    public static void info(String message, Map<String, Object> userFields) {
        logWithLevel(LogLevel.INFO, message, userFields);
    }

    /**
     * WARN 레벨 로그를 전송합니다.
     *
     * @param message    로그에 기록될 메시지
     * @param userFields 사용자 필드
     */
    public static void warn(String message, Map<String, Object> userFields) {
        logWithLevel(LogLevel.WARN, message, userFields);
    }

    /**
     * Toast Logger를 초기화합니다.
     *
     * @param configuration Logger 설정
     */
    public static synchronized void initialize(final ToastLoggerConfiguration configuration) {
        // The configuration is converted to the newer type before initialization.
        NhnCloudLogger.initialize(LoggerConverter.convert(configuration));
    }

    /**
     * Toast Logger를 초기화 되었는지에 대한 여부를 반환합니다.
     *
     * @return Toast Logger가 초기화가 되었으면 true, 아니면 false
     */
    public static synchronized boolean isInitialized() {
        return NhnCloudLogger.isInitialized();
    }

    /**
     * 로그를 서버에 전송합니다.
     *
     * @param entry 전송할 로그 엔트리 객체
     */
    public static void log(final LogEntry entry) {
        // The entry is converted to the newer type before it is sent.
        NhnCloudLogger.log(LoggerConverter.convert(entry));
    }

    /**
     * 예외 로그를 전송합니다.
     *
     * @param message 로그에 기록될 메시지
     * @param error   {@link Throwable} 객체
     */
    public static void report(final String message, final Throwable error) {
        // Same as the three-argument form with no user fields.
        report(message, error, null);
    }

    /**
     * 예외 로그를 전송합니다.
     *
     * @param message    로그에 기록될 메시지
     * @param error      {@link Throwable} 객체
     * @param userFields 로그에 추가할 사용자 필드
     */
    public static void report(final String message, final Throwable error, final Map<String, Object> userFields) {
        NhnCloudLogger.report(message, error, userFields);
    }

    /**
     * 예외 로그를 전송합니다.
     *
     * @param log 예외 로그
     */
    public static void report(final ExceptionLog log) {
        NhnCloudLogger.report(log);
    }

    /**
     * Crash 정보에 대한 추가 설정을 지정하기 위한 Adapter를 등록합니다.
     *
     * @param adapter Crash 데이터 Adapter
     */
    public static void setCrashDataAdapter(final CrashDataAdapter adapter) {
        // A null adapter is passed on as null; otherwise only getUserFields is forwarded as a
        // method reference.
        NhnCloudLogger.setCrashDataAdapter(adapter == null ? null : adapter::getUserFields);
    }

    /**
     * Toast Logger의 상태 리스너를 설정합니다.
     * {@link ToastLoggerListener} 에 따른 콜백을 처리할 수 있습니다.
     *
     * @param listener Logger 상태 리스너
     */
    public static void setLoggerListener(final ToastLoggerListener listener) {
        // Null is passed through so the listener can be cleared.
        NhnCloudLogger.setLoggerListener(listener == null ? null : LoggerConverter.convert(listener));
    }

    /**
     * 로그에 추가할 사용자 필드를 설정합니다.
     *
     * @param key   필드의 키 값
     * @param value 필드의 값
     */
    public static void setUserField(final String key, final Object value) {
        NhnCloudLogger.setUserField(key, value);
    }

    /**
     * All level shortcuts share type "NORMAL"; a null message or map is ignored by the builder,
     * giving an empty message and no fields.
     */
    private static void logWithLevel(final LogLevel level, final String message, final Map<String, Object> userFields) {
        log(LogEntry.newBuilder()
                .setLogLevel(level)
                .setLogType("NORMAL")
                .setLogMessage(message)
                .setUserFields(userFields)
                .build());
    }

}
