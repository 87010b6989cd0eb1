package com.nhncloud.android.crash;

import com.nhncloud.android.logger.LogEntry;
import com.nhncloud.android.logger.LogLevel;

import java.util.Map;

/**
 * 예외의 상세 정보를 포함하는 예외 로그 클래스입니다.
 */
public class ExceptionLog extends LogEntry {

    /**
     * 예외 로그를 생성합니다. 트랜잭션 ID 가 null 이면 새 ID 를 사용합니다.
     *
     * @param type          로그 타입
     * @param level         로그 레벨
     * @param message       로그 메시지
     * @param crashStyle    Crash Style 값
     * @param crashSymbol   Crash Symbol Method 값
     * @param crashDumpData Crash Dump 데이터
     * @param sessionId     세션 ID 또는 null
     * @param transactionId 트랜잭션 ID 또는 null
     * @param userFields    사용자 필드 또는 null
     */
    public ExceptionLog(final String type, final LogLevel level, final String message,
                        final String crashStyle, final String crashSymbol, final String crashDumpData,
                        final String sessionId, final String transactionId, final Map<String, Object> userFields) {
        super(type, level, message, transactionId, userFields);
        setData("CrashStyle", crashStyle);
        setData("SymMethod", crashSymbol);
        setData("dmpData", crashDumpData);
        // A null session ID is left out of the request, and the logger then adds its own session
        // ID.
        setData("SessionID", sessionId);
    }

    /**
     * 다른 예외 로그를 복사합니다.
     *
     * @param log 복사할 예외 로그
     */
    public ExceptionLog(final ExceptionLog log) {
        // The copy gets its own maps holding the same values, so its transaction ID and creation
        // time match the source.
        super(log.getAllData(), log.getUserFields());
    }
}
