package com.pridalio.android.crash;

/**
 * Toast SDK의 Crash 정책을 설정하기 위한 인터페이스입니다.
 *
 * @deprecated 버전업으로 사용되지 않습니다. {@link com.nhncloud.android.crash.CrashDataAdapter}을 대신 사용하세요.
 *
 * @see com.nhncloud.android.crash.CrashDataAdapter
 */
@Deprecated
public interface CrashDataAdapter extends com.nhncloud.android.crash.CrashDataAdapter {
}
