package com.pridalio.android.crash;

import com.nhncloud.android.logger.LogLevel;
import com.nhncloud.android.util.Validate;

import java.util.Map;

/**
 * 서버 오류에 대한 상세 정보를 포함하는 예외 로그 클래스입니다.
 *
 * @deprecated 버전업으로 사용되지 않습니다. {@link com.nhncloud.android.crash.ExceptionLog}을 대신 사용하세요.
 *
 * @see com.nhncloud.android.crash.ExceptionLog
 */
@Deprecated
public class ExceptionLog extends com.nhncloud.android.crash.ExceptionLog {

    /**
     * 예외 로그 생성을 위한 Builder 클래스입니다.
     */
    public static final class Builder {

        /**
         * Unlike the logger builder, no field has a default; every required one must be set before
         * build.
         */
        private String logType;
        private LogLevel logLevel;
        private String logMessage;
        private String crashStyle;
        private String crashSymbolMethod;
        private String crashDumpData;
        private String transactionId;
        private String sessionId;
        private Map<String, Object> userFields;

        /**
         * Builder 객체에 지정된 값으로 {@link ExceptionLog} 객체를 생성합니다.
         *
         * @return {@link ExceptionLog} 객체
         */
        public ExceptionLog build() {
            // The first six fields are required and checked in this order; sessionId,
            // transactionId and userFields may stay null.
            Validate.notNullOrEmpty(logType, "Log type cannot be null or empty.");
            Validate.notNull(logLevel, "Log level cannot be null.");
            Validate.notNullOrEmpty(logMessage, "Log message cannot be null or empty.");
            Validate.notNullOrEmpty(crashStyle, "Crash style cannot be null or empty.");
            Validate.notNullOrEmpty(crashSymbolMethod, "Crash symbol method cannot be null or empty.");
            Validate.notNullOrEmpty(crashDumpData, "Crash dump data cannot be null or empty.");

            // The constructor takes sessionId before transactionId, the reverse of the field
            // order, so arguments are listed to match the constructor.
            return new ExceptionLog(
                    this.logType,
                    this.logLevel,
                    this.logMessage,
                    this.crashStyle,
                    this.crashSymbolMethod,
                    this.crashDumpData,
                    this.sessionId,
                    this.transactionId,
                    this.userFields
            );
        }

        /**
         * Crash Dump 데이터를 설정합니다.
         *
         * @param crashDumpData Crash Dump 데이터
         * @return Builder 인스턴스
         */
        public Builder setCrashDumpData(String crashDumpData) {
            this.crashDumpData = crashDumpData;
            return this;
        }

        /**
         * Crash Style 값을 설정합니다.
         *
         * @param crashStyle Crash Style 값
         * @return Builder 인스턴스
         */
        public Builder setCrashStyle(String crashStyle) {
            this.crashStyle = crashStyle;
            return this;
        }

        /**
         * Crash Symbol Method 값을 설정합니다.
         *
         * @param crashSymbolMethod Crash Symbol Method 값
         * @return Builder 인스턴스
         */
        public Builder setCrashSymbolMethod(String crashSymbolMethod) {
            this.crashSymbolMethod = crashSymbolMethod;
            return this;
        }

        /**
         * 예외 로그의 레벨을 설정합니다.
         *
         * @param logLevel 예외 로그의 레벨
         * @return Builder 인스턴스
         */
        public Builder setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /**
         * 예외 로그에 기록될 메시지를 설정합니다.
         *
         * @param logMessage 예외 로그 메시지
         * @return Builder 인스턴스
         */
        public Builder setLogMessage(String logMessage) {
            this.logMessage = logMessage;
            return this;
        }

        /**
         * 예외 로그 타입을 설정합니다.
         *
         * @param logType 예외 로그의 타입
         * @return Builder 인스턴스
         */
        public Builder setLogType(String logType) {
            this.logType = logType;
            return this;
        }

        /**
         * 로그의 세션 ID 를 설정합니다.
         *
         * @param sessionId 세션 ID
         * @return Builder 인스턴스
         */
        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        /**
         * 로그의 트랜잭션 ID 를 설정합니다.
         *
         * @param transactionId 트랜잭션 ID
         * @return Builder 인스턴스
         */
        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        /**
         * 로그에 추가할 사용자 필드를 설정합니다.
         *
         * @param userFields Key-Value 리스트
         * @return Builder 인스턴스
         */
        public Builder setUserFields(Map<String, Object> userFields) {
            // The map is stored as given, with no copy or merge, and a later call replaces it.
            this.userFields = userFields;
            return this;
        }

    }

    protected ExceptionLog(final String type, final LogLevel level, final String message,
                           final String crashStyle, final String crashSymbol, final String crashDumpData,
                           final String sessionId, final String transactionId, final Map<String, Object> fields) {
        super(type, level, message, crashStyle, crashSymbol, crashDumpData, sessionId, transactionId, fields);
    }

    /**
     * Wraps an existing log from the newer API by passing it to the parent constructor.
     */
    protected ExceptionLog(com.nhncloud.android.crash.ExceptionLog log) {
        super(log);
    }
}
