package com.pridalio.android.logger.settings;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridalio.android.ServiceZone;
import com.pridalio.android.logger.ApiVersion;
import com.pridalio.android.logger.LogLevel;

import java.util.List;

import ttba.ttba_2;

/**
 * DefaultSettings 클래스입니다.
 *
 * @deprecated com.nhncloud.android.logger.settings 패키지의 {@link com.nhncloud.android.logger.settings.DefaultSettings} 참고
 */
@Deprecated
public class DefaultSettings implements LoggerSettings {
    /**
     * Every call is forwarded to this instance, so the values seen here are whatever the wrapped
     * default settings hold, including any changes from update.
     */
    private final com.nhncloud.android.logger.settings.DefaultSettings settings = new com.nhncloud.android.logger.settings.DefaultSettings();

    /**
     * 로그 전송의 API 버전을 반환합니다.<br>
     * 로거 설정 정보 업데이트 시 사용될 수 있습니다.
     *
     * @return API 버전
     */
    @NonNull
    @Override
    public String getApiVersion() {
        return settings.getApiVersion();
    }

    /**
     * 로그의 중복 제거 필터의 로그 만료 시간을 반환합니다.
     *
     * @return 로그 만료 시간
     */
    @Override
    public long getDuplicateLogExpireTime() {
        return settings.getDuplicateLogExpireTime();
    }

    /**
     * 로그 레벨 필터의 기준이 되는 로그 레벨을 반환합니다.
     *
     * @return 로그 레벨
     */
    @NonNull
    @Override
    public LogLevel getFilterLogLevel() {
        // The returned level is converted by ttba_2.ttba into this package's LogLevel type,
        // because the wrapped settings work with a different LogLevel type.
        return ttba_2.ttba(settings.getFilterLogLevel());
    }

    /**
     * 필터링에 사용될 로그 타입 목록을 반환합니다.
     *
     * @return 로그 타입 목록
     */
    @NonNull
    @Override
    public List<String> getFilterLogTypes() {
        return settings.getFilterLogTypes();
    }

    /**
     * 서비스에서 사용되는 이름을 반환합니다.
     *
     * @return 서비스 식별 이름
     */
    @NonNull
    @Override
    public String getName() {
        return settings.getName();
    }

    /**
     * 대상이 되는 API 도메인 목록을 반환합니다.
     *
     * @return API 도메인 목록
     */
    @Nullable
    @Override
    public List<String> getNetworkInsightsUrls() {
        // May return null; callers must check before iterating.
        return settings.getNetworkInsightsUrls();
    }

    /**
     * 자동 에러 로그 기능 사용 설정을 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    @Override
    public boolean isEnabledCrashLog() {
        return settings.isEnabledCrashLog();
    }

    /**
     * 중복 로그 제거 필터의 사용 여부를 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    @Override
    public boolean isEnabledDuplicateLogFilter() {
        return settings.isEnabledDuplicateLogFilter();
    }

    /**
     * 로그 레벨 필터의 사용 여부를 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    @Override
    public boolean isEnabledLogLevelFilter() {
        return settings.isEnabledLogLevelFilter();
    }

    /**
     * 로그 타입 필터의 사용 여부를 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    @Override
    public boolean isEnabledLogTypeFilter() {
        return settings.isEnabledLogTypeFilter();
    }

    /**
     * 네트워크 로그 기능 사용 설정을 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    @Override
    public boolean isEnabledNetworkInsights() {
        return settings.isEnabledNetworkInsights();
    }

    /**
     * 일반 로그 사용 설정을 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    @Override
    public boolean isEnabledNormalLog() {
        return settings.isEnabledNormalLog();
    }

    /**
     * 세션 로그 기능 사용 설정을 반환합니다.
     *
     * @return true 사용, false 사용하지 않음
     */
    @Override
    public boolean isEnabledSessionLog() {
        return settings.isEnabledSessionLog();
    }

    /**
     * 외부 데이터를 이용하여 설정 정보를 업데이트합니다.
     *
     * @param context     컨텍스트
     * @param apiVersion  로거 API의 버전
     * @param serviceZone 로거 API의 Service Zone
     * @param appKey      AppKey
     */
    @Override
    public void update(@NonNull Context context, @NonNull ApiVersion apiVersion, @NonNull ServiceZone serviceZone, @NonNull String appKey) {

        // ApiVersion and ServiceZone are converted by ttba_2.ttba before forwarding; the context
        // and appKey are passed on as they are.
        settings.update(context, ttba_2.ttba(apiVersion), ttba_2.ttba(serviceZone), appKey);
    }
}
