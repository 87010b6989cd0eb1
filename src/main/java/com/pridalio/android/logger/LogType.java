package com.pridalio.android.logger;

/**
 * 기본 로그 타입 Values
 *
 * @deprecated 버전업으로 사용되지 않습니다. {@link com.nhncloud.android.logger.LogType}을 대신 사용하세요.
 *
 * @see com.nhncloud.android.logger.LogType
 */
@Deprecated
public class LogType extends com.nhncloud.android.logger.LogType {
}
