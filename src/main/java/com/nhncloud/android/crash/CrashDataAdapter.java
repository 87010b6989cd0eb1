package com.nhncloud.android.crash;

import java.util.Map;

/**
 * 크래시 로그에 추가할 데이터를 제공하는 인터페이스입니다.
 */
public interface CrashDataAdapter {

    /**
     * 크래시 로그에 추가할 사용자 필드를 반환합니다.
     *
     * @return 사용자 필드
     */
    Map<String, Object> getUserFields();
}
