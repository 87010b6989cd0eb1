package ttba;

import com.pridalio.android.ServiceZone;
import com.pridalio.android.logger.ApiVersion;
import com.pridalio.android.logger.LogLevel;

/**
 * 설정 클래스에서 사용하는 모델 변환입니다. 로그 레벨과 서비스 존은 {@link ModelConverter} 로 전달합니다.
 */
public final class ttba_2 {

    private ttba_2() {
    }

    /**
     * 새 로그 레벨을 이전 로그 레벨로 변환합니다.
     *
     * @param level 새 로그 레벨
     * @return 이전 로그 레벨
     */
    public static LogLevel ttba(final com.nhncloud.android.logger.LogLevel level) {
        // Delegating keeps the rule that null converts to null.
        return ModelConverter.convert(level);
    }

    /**
     * 이전 로그 레벨을 새 로그 레벨로 변환합니다.
     *
     * @param level 이전 로그 레벨
     * @return 새 로그 레벨
     */
    public static com.nhncloud.android.logger.LogLevel ttba(final LogLevel level) {
        return ModelConverter.convert(level);
    }

    /**
     * 이전 서비스 존을 새 서비스 존으로 변환합니다.
     *
     * @param zone 이전 서비스 존
     * @return 새 서비스 존
     */
    public static com.nhncloud.android.ServiceZone ttba(final ServiceZone zone) {
        return ModelConverter.convert(zone);
    }

    /**
     * 이전 API 버전을 새 API 버전으로 변환합니다.
     *
     * @param version 이전 API 버전
     * @return 새 API 버전
     */
    public static com.nhncloud.android.logger.ApiVersion ttba(final ApiVersion version) {
        // Null converts to null, as in ModelConverter.
        if (version == null) {
            return null;
        }
        // Versions are compared one by one rather than looked up by name, so this method never
        // throws.
        if (ApiVersion.V1.equals(version)) {
            return com.nhncloud.android.logger.ApiVersion.V1;
        }
        // V3 maps to V3; V2 and any other old constant fall back to V2.
        return ApiVersion.V3.equals(version)
                ? com.nhncloud.android.logger.ApiVersion.V3 : com.nhncloud.android.logger.ApiVersion.V2;
    }
}
