package com.nhncloud.android.logger;

import com.nhncloud.android.util.Validate;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 로그 엔트리 클래스입니다. 로그의 타입, 레벨, 메시지와 사용자 필드를 포함합니다.
 * 사용자 필드는 로그 데이터와 따로 보관됩니다.
 */
public class LogEntry extends LogData {

    /** 로그 타입 키 */
    public static final String KEY_LOG_TYPE = "logType";
    /** 로그 레벨 키 */
    public static final String KEY_LOG_LEVEL = "logLevel";
    /** 로그 메시지 키 */
    public static final String KEY_BODY = "body";
    /** 트랜잭션 ID 키 */
    public static final String KEY_TRANSACTION_ID = "transactionID";
    /** 생성 시각 키 */
    public static final String KEY_CREATE_TIME = "createTime";

    /**
     * {@link LogEntry} 객체를 생성하는 Builder 클래스입니다.
     */
    public static final class Builder {

        /**
         * By default a log is NORMAL, at INFO, with an empty message.
         */
        private String logType = LogType.NORMAL;
        private LogLevel logLevel = LogLevel.INFO;
        private String logMessage = "";
        private String transactionId;
        private Map<String, Object> userFields;

        private Builder() {
        }

        /**
         * 로그 타입을 설정합니다.
         *
         * @param logType 로그 타입
         * @return Builder 객체
         */
        public Builder setLogType(final String logType) {
            this.logType = logType;
            return this;
        }

        /**
         * 로그 레벨을 설정합니다.
         *
         * @param logLevel 로그 레벨
         * @return Builder 객체
         */
        public Builder setLogLevel(final LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /**
         * 로그 메시지를 설정합니다.
         *
         * @param logMessage 로그 메시지
         * @return Builder 객체
         */
        public Builder setLogMessage(final String logMessage) {
            this.logMessage = logMessage;
            return this;
        }

        /**
         * 트랜잭션 ID 를 설정합니다. 설정하지 않으면 새 ID 가 만들어집니다.
         *
         * @param transactionId 트랜잭션 ID
         * @return Builder 객체
         */
        public Builder setTransactionId(final String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        /**
         * 사용자 필드를 설정합니다.
         *
         * @param userFields 사용자 필드
         * @return Builder 객체
         */
        public Builder setUserFields(final Map<String, Object> userFields) {
            // Only the reference is held here; the entries are copied into the log when it is
            // built.
            this.userFields = userFields;
            return this;
        }

        /**
         * Builder 객체에 지정된 값으로 {@link LogEntry} 객체를 생성합니다.
         *
         * @return {@link LogEntry} 객체
         */
        public LogEntry build() {
            Validate.notNullOrEmpty(this.logType, "Log type cannot be null or empty.");
            Validate.notNull(this.logLevel, "Log level cannot be null.");
            Validate.notNull(this.logMessage, "Log message cannot be null.");
            // The transaction ID may stay null; the constructor then generates one.
            return new LogEntry(this.logType, this.logLevel, this.logMessage, this.transactionId, this.userFields);
        }
    }

    /**
     * {@link LogEntry} 객체를 생성하는 Builder 를 제공합니다.
     *
     * @return Builder 객체
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    private final Map<String, Object> userFields = new HashMap<>();

    /**
     * 로그를 생성합니다. 트랜잭션 ID 가 null 이면 새 ID 를 사용합니다.
     */
    protected LogEntry(final String type, final LogLevel level, final String message,
                       final String transactionId, final Map<String, Object> userFields) {
        setData(KEY_LOG_TYPE, type);
        // The level is stored by name; getLogLevel turns it back into a level with valueOf.
        setData(KEY_LOG_LEVEL, level.name());
        setData(KEY_BODY, message);
        setData(KEY_TRANSACTION_ID, transactionId != null ? transactionId : UUID.randomUUID().toString());
        // Set once at construction; a rebuilt log keeps it, and the sent request carries it next
        // to sendTime.
        setData(KEY_CREATE_TIME, System.currentTimeMillis());
        setUserFields(userFields);
    }

    /**
     * 다른 로그의 데이터와 사용자 필드로 로그를 다시 만듭니다. 트랜잭션 ID 와 생성 시각도 그대로 유지됩니다.
     *
     * @param data       로그 데이터
     * @param userFields 사용자 필드
     */
    public LogEntry(final Map<String, Object> data, final Map<String, Object> userFields) {
        // Nothing is checked here: the data must hold a level name and a numeric creation time, or
        // getLogLevel and getCreateTime throw.
        getAllData().putAll(data);
        setUserFields(userFields);
    }

    /**
     * 로그의 생성 시각을 반환합니다.
     *
     * @return 생성 시각 (밀리초)
     */
    public long getCreateTime() {
        // The value is cast to Number, so both an Integer and a Long work.
        return ((Number) getData(KEY_CREATE_TIME)).longValue();
    }

    /**
     * 로그 레벨을 반환합니다.
     *
     * @return 로그 레벨
     */
    public LogLevel getLogLevel() {
        return LogLevel.valueOf((String) getData(KEY_LOG_LEVEL));
    }

    /**
     * 로그 메시지를 반환합니다.
     *
     * @return 로그 메시지
     */
    public String getLogMessage() {
        return (String) getData(KEY_BODY);
    }

    /**
     * 로그 타입을 반환합니다.
     *
     * @return 로그 타입
     */
    public String getLogType() {
        return (String) getData(KEY_LOG_TYPE);
    }

    /**
     * 트랜잭션 ID 를 반환합니다.
     *
     * @return 트랜잭션 ID
     */
    public String getTransactionId() {
        return (String) getData(KEY_TRANSACTION_ID);
    }

    /**
     * 사용자 필드의 값을 반환합니다.
     *
     * @param key 사용자 필드 키
     * @return 사용자 필드 값
     */
    public Object getUserField(final String key) {
        return this.userFields.get(key);
    }

    /**
     * 사용자 필드를 반환합니다.
     *
     * @return 사용자 필드
     */
    public Map<String, Object> getUserFields() {
        // Returns the live map; changes through it reach this log.
        return this.userFields;
    }

    /**
     * 사용자 필드를 설정합니다.
     *
     * @param key   필드의 키
     * @param value 필드의 값
     */
    public void setUserField(final String key, final Object value) {
        this.userFields.put(key, value);
    }

    /**
     * 사용자 필드를 추가합니다.
     *
     * @param userFields 사용자 필드
     */
    public void setUserFields(final Map<String, Object> userFields) {
        // Adds to the existing fields and never replaces them. A null map adds nothing, and later
        // changes to the passed map do not reach this log.
        if (userFields != null) {
            this.userFields.putAll(userFields);
        }
    }

    @Override
    public String toString() {
        // Includes the user fields, so debug output shows them too.
        return "LogEntry{data=" + getAllData() + ", userFields=" + this.userFields + "}";
    }
}
