package ttba;

import com.pridalio.android.ServiceZone;
import com.pridalio.android.logger.LogLevel;

/**
 * 이전 API 의 모델과 새 API 의 모델을 이름으로 변환합니다. null 은 null 로 변환됩니다.
 */
public final class ModelConverter {

    /**
     * Only static conversions are offered, so no instances exist.
     */
    private ModelConverter() {
    }

    /**
     * 이전 로그 레벨을 새 로그 레벨로 변환합니다.
     *
     * @param level 이전 로그 레벨
     * @return 새 로그 레벨
     */
    public static com.nhncloud.android.logger.LogLevel convert(final LogLevel level) {
        // Matching goes by constant name, so a constant with no same-named counterpart in the new
        // enum makes valueOf throw IllegalArgumentException.
        return level == null ? null : com.nhncloud.android.logger.LogLevel.valueOf(level.name());
    }

    /**
     * 새 로그 레벨을 이전 로그 레벨로 변환합니다.
     *
     * @param level 새 로그 레벨
     * @return 이전 로그 레벨
     */
    public static LogLevel convert(final com.nhncloud.android.logger.LogLevel level) {
        // Name lookup in the other direction has the same rule: a new-only constant throws
        // IllegalArgumentException.
        return level == null ? null : LogLevel.valueOf(level.name());
    }

    /**
     * 이전 서비스 존을 새 서비스 존으로 변환합니다.
     *
     * @param zone 이전 서비스 존
     * @return 새 서비스 존
     */
    public static com.nhncloud.android.ServiceZone convert(final ServiceZone zone) {
        // A zone without a same-named new zone throws IllegalArgumentException.
        return zone == null ? null : com.nhncloud.android.ServiceZone.valueOf(zone.name());
    }

    /**
     * 새 서비스 존을 이전 서비스 존으로 변환합니다.
     *
     * @param zone 새 서비스 존
     * @return 이전 서비스 존
     */
    public static ServiceZone convert(final com.nhncloud.android.ServiceZone zone) {
        return zone == null ? null : ServiceZone.valueOf(zone.name());
    }
}
