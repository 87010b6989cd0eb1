package com.pridalio.android.logger;

import com.nhncloud.android.util.Validate;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ttba.ModelConverter;

/**
 * Toast Logger Client 의 로그 엔트리 클래스입니다.
 * 로그의 레벨과 메시지 등을 포함합니다.
 *
 * @deprecated 버전업으로 사용되지 않습니다. {@link com.nhncloud.android.logger.LogEntry}을 대신 사용하세요.
 *
 * @see com.nhncloud.android.logger.LogEntry
 */
@Deprecated
public final class LogEntry {

    /**
     * {@link LogEntry} 객체를 생성하는 Builder 클래스입니다.
     */
    public static final class Builder {

        /**
         * Defaults let build succeed with no setters called: type "NORMAL", level NONE, empty
         * message, no user fields.
         */
        private String logType = "NORMAL";
        private LogLevel logLevel = LogLevel.NONE;
        private String logMessage = "";
        private Map<String, Object> userFields = null;
        /**
         * A fresh random id per builder, so each built entry gets its own transaction id unless
         * one is set.
         */
        private String transactionId = UUID.randomUUID().toString();

        /**
         * Builder 객체에 지정된 값으로 {@link LogEntry} 객체를 생성합니다.
         *
         * @return {@link LogEntry} 객체
         */
        public LogEntry build() {
            Validate.notNullOrEmpty(logType, "Log type cannot be null or empty.");
            Validate.notNull(logLevel, "Log level cannot be null.");
            // The message may be empty, only not null, unlike the type and transaction id.
            Validate.notNull(logMessage, "Log message cannot be null.");
            Validate.notNullOrEmpty(transactionId, "Log transaction id cannot be null or empty.");
            // The old level is converted to the newer type before the wrapped entry is built.
            return new LogEntry(com.nhncloud.android.logger.LogEntry.newBuilder()
                    .setLogType(this.logType)
                    .setLogLevel(ModelConverter.convert(this.logLevel))
                    .setLogMessage(this.logMessage)
                    .setTransactionId(this.transactionId)
                    .setUserFields(this.userFields)
                    .build());
        }

        /**
         * 로그의 세부레벨을 설정합니다.
         *
         * @param logLevel 로그 레벨
         * @return Builder 객체
         */
        public Builder setLogLevel(final LogLevel logLevel) {
            // A null level is ignored, keeping the previous value, so build never sees null here.
            if (logLevel != null) {
                this.logLevel = logLevel;
            }

            return this;
        }

        /**
         * 로그에 기록될 메시지를 설정합니다.
         *
         * @param logMessage 로그 메시지
         * @return Builder 객체
         */
        public Builder setLogMessage(final String logMessage) {
            if (logMessage != null) {
                this.logMessage = logMessage;
            }

            return this;
        }

        /**
         * 로그에 기록될 메시지의 타입을 설정합니다.
         *
         * @param type 로그 메시지의 타입
         * @return Builder 객체
         */
        public Builder setLogType(final String type) {
            // Null or empty types are ignored, so the "NORMAL" default survives.
            if (type != null && !type.isEmpty()) {
                this.logType = type;
            }

            return this;
        }

        /**
         * 요청 로그의 트랜잭션 ID 를 설정합니다.
         *
         * @param transactionId 트랜잭션 ID
         * @return Builder 객체
         */
        public Builder setTransactionId(final String transactionId) {
            if (transactionId != null && !transactionId.isEmpty()) {
                this.transactionId = transactionId;
            }

            return this;
        }

        /**
         * 로그에 기록할 사용자 필드를 설정합니다.
         *
         * @param key 필드의 키
         * @param value 필드의 값
         * @return Builder 객체
         */
        public Builder setUserField(final String key, Object value) {
            // Null keys or values are dropped silently; the map is created only on the first
            // accepted field.
            if (key != null && value != null) {
                if (this.userFields == null) {
                    this.userFields = new HashMap<>();
                }

                this.userFields.put(key, value);
            }

            return this;
        }

        /**
         * 로그에 기록할 사용자 필드를 추가합니다.
         *
         * @param userFields 로그에 기록할 사용자 필드 값
         * @return Builder 객체
         */
        public Builder setUserFields(Map<String, Object> userFields) {
            // Merges into existing fields instead of replacing them; on equal keys the later value
            // wins.
            if (userFields != null && !userFields.isEmpty()) {
                if (this.userFields == null) {
                    this.userFields = new HashMap<>();
                }

                this.userFields.putAll(userFields);
            }

            return this;
        }

        /**
         * Private so builders are only made through newBuilder.
         */
        private Builder() {
        }
    }

    /**
     * {@link LogEntry} 객체를 생성하는 Builder를 제공합니다.
     * 기본 트랜잭션 ID가 설정되어 있으며, {@link Builder#setTransactionId(String)} 호출로 변경할 수 있습니다.
     *
     * @return Builder 객체
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    private final com.nhncloud.android.logger.LogEntry entry;

    protected LogEntry(com.nhncloud.android.logger.LogEntry entry) {
        this.entry = entry;
    }

    /**
     * 로그의 생산 타임스탬프
     * @return 로그의 생산 시점
     */
    public long getCreateTime() {
        return this.entry.getCreateTime();
    }

    /**
     * 로그의 세부레벨을 반환합니다.
     *
     * @return 로그 레벨
     */
    public LogLevel getLogLevel() {
        return ModelConverter.convert(this.entry.getLogLevel());
    }

    /**
     * 로그에 기록된 메시지를 반환합니다.
     *
     * @return 로그 메시지
     */
    public String getLogMessage() {
        return this.entry.getLogMessage();
    }

    /**
     * 로그에 기록된 메시지의 타입을 반환합니다.
     *
     * @return 로그 메시지의 타입
     */
    public String getLogType() {
        return this.entry.getLogType();
    }

    /**
     * 요청 로그 트랜잭션 ID 를 반환합니다.
     *
     * @return 트랜잭션 ID
     */
    public String getTransactionId() {
        return this.entry.getTransactionId();
    }

    /**
     * 사용자 필드의 값을 반환합니다.
     *
     * @param key 사용자 필드 키
     * @return 사용자 필드 값
     */
    public Object getUserField(final String key) {
        return this.entry.getUserField(key);
    }

    /**
     * 로그에 추가된 사용자 필드 값을 반환합니다.
     *
     * @return 사용자 필드 값
     */
    public Map<String, Object> getUserFields() {
        return this.entry.getUserFields();
    }

    /**
     * 사용자 필드를 설정합니다.
     *
     * @param key 필드의 키
     * @param value 필드의 값
     */
    public void setUserField(final String key, Object value) {
        this.entry.setUserField(key, value);
    }

    /**
     * 로그에 추가할 사용자 필드 값을 설정합니다.
     *
     * @param userFields 사용자 필드 값(미리 정의된 필드를 제외한 추가적인 필드 값들)
     */
    public void setUserFields(Map<String, Object> userFields) {
        this.entry.setUserFields(userFields);
    }

    /**
     * 로그의 문자열 값을 반환합니다.
     *
     * @return 로그 문자열
     */
    public String toString() {
        return this.entry.toString();
    }

    /**
     * 전달된 키에 해당하는 값으로 설정합니다.
     *
     * @param key 설정할 항목의 키 값
     * @param value 필드의 값
     */
    protected void setData(final String key, Object value) {
        this.entry.setData(key, value);
    }

    /**
     * 전달된 키에 해당하는 값을 반환합니다
     *
     * @param key 필드의 키
     * @return 정의된 모델의 해당 필드 값
     */
    protected Object getData(final String key) {
        return this.entry.getData(key);
    }

    /**
     * 모든 필드 값을 반환합니다
     *
     * @return 정의된 모델의 모든 필드 값
     */
    Map<String, Object> getAllData() {
        return this.entry.getAllData();
    }

}
