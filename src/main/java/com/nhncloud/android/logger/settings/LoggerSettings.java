package com.nhncloud.android.logger.settings;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhncloud.android.ServiceZone;
import com.nhncloud.android.logger.ApiVersion;
import com.nhncloud.android.logger.LogLevel;

import java.util.List;

/**
 * 로거가 동작하기 위해 필요한 설정 정보를 제공합니다.
 */
public interface LoggerSettings {
    /** 기본 자동 에러 로그 기능 사용 설정 값입니다. */
    boolean DEFAULT_ENABLED_CRASH_LOG = true;
    /** 기본 중복 로그 제거 필터의 사용 설정 값입니다. */
    boolean DEFAULT_ENABLED_DUPLICATE_LOG_FILTER = false;
    /** 기본 로그 레벨 필터의 사용 설정 값입니다. */
    boolean DEFAULT_ENABLED_LOG_LEVEL_FILTER = false;
    /** 기본 로그 타입 필터의 사용 설정 값입니다. */
    boolean DEFAULT_ENABLED_LOG_TYPE_FILTER = false;
    /** 기본 네트워크 로그 기능 사용 설정 값입니다. */
    boolean DEFAULT_ENABLED_NETWORK_INSIGHTS = false;
    /** 기본 일반 로그 사용 설정 값입니다. */
    boolean DEFAULT_ENABLED_NORMAL_LOG = true;
    /** 기본 세션 로그 기능 사용 설정 값입니다. */
    boolean DEFAULT_ENABLED_SESSION_LOG = true;
    /** 기본 중복 제거 필터의 로그 만료 시간(초)입니다. */
    long DEFAULT_DUPLICATE_LOG_EXPIRE_TIME = 2L;
    /** 기본 로그 레벨 필터의 기준 로그 레벨입니다. */
    LogLevel DEFAULT_FILTER_LOG_LEVEL = LogLevel.WARN;
    /** 기본 API 버전입니다. */
    String DEFAULT_API_VERSION = "0.0.0";
    /** 기본 필터링에 사용될 로그 타입 목록입니다. */
    List<String> DEFAULT_FILTER_LOG_TYPES = null;
    /** 기본 네트워크 로그의 수집 대상 API 도메인 목록입니다. */
    List<String> DEFAULT_NETWORK_INSIGHTS_URLS = null;

    /**
     * 로그 전송의 API 버전을 반환합니다.
     *
     * @return API 버전
     */
    @NonNull
    String getApiVersion();

    /**
     * 중복 제거 필터의 로그 만료 시간(초)을 반환합니다.
     *
     * @return 로그 만료 시간
     */
    long getDuplicateLogExpireTime();

    /**
     * 로그 레벨 필터의 기준 로그 레벨을 반환합니다.
     *
     * @return 로그 레벨
     */
    @NonNull
    LogLevel getFilterLogLevel();

    /**
     * 필터링에 사용될 로그 타입 목록을 반환합니다.
     *
     * @return 로그 타입 목록
     */
    List<String> getFilterLogTypes();

    /**
     * 서비스에서 사용되는 이름을 반환합니다.
     *
     * @return 서비스 식별 이름
     */
    @NonNull
    String getName();

    /**
     * 네트워크 로그의 수집 대상 API 도메인 목록을 반환합니다.
     *
     * @return API 도메인 목록
     */
    @Nullable
    List<String> getNetworkInsightsUrls();

    /**
     * 자동 에러 로그 기능 사용 설정을 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    boolean isEnabledCrashLog();

    /**
     * 중복 로그 제거 필터의 사용 여부를 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    boolean isEnabledDuplicateLogFilter();

    /**
     * 로그 레벨 필터의 사용 여부를 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    boolean isEnabledLogLevelFilter();

    /**
     * 로그 타입 필터의 사용 여부를 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    boolean isEnabledLogTypeFilter();

    /**
     * 네트워크 로그 기능 사용 설정을 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    boolean isEnabledNetworkInsights();

    /**
     * 일반 로그 사용 설정을 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    boolean isEnabledNormalLog();

    /**
     * 세션 로그 기능 사용 설정을 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    boolean isEnabledSessionLog();

    /**
     * 외부 데이터를 이용하여 설정 정보를 업데이트합니다.
     *
     * @param context     컨텍스트
     * @param apiVersion  로거 API의 버전
     * @param serviceZone 로거 API의 Service Zone
     * @param appKey      AppKey
     */
    void update(@NonNull Context context, @NonNull ApiVersion apiVersion, @NonNull ServiceZone serviceZone, @NonNull String appKey);
}
