package com.pridalio.android.logger.filter;

import androidx.annotation.IntDef;

import com.nhncloud.android.logger.LogData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 필터 추상 클래스입니다.<br>
 *     로거는 유저로부터 설정 받은 필터 규칙에 의해 로그를 처리하기 전 해당 필터를 통해
 * 로그의 처리 및 필터링이 되도록 합니다.<br>
 *     해당 클래스를 상속 받는 서브 클래스는 작성한 필터 고유의 규칙에 따라 정의해야 합니다.
 */
@Deprecated
public abstract class LogFilter {
    /**
     * 필터를 통과한 로그를 처리합니다.
     */
    public static final int ACCEPT = 0;

    /**
     * 필터를 통과 한 로그를 무시합니다.
     */
    public static final int DENY = 1;

    /**
     * Set once by the constructor and never changed; no null check is made, so a null name is kept
     * as given.
     */
    private final String name;
    private boolean enabled;

    /**
     * LogFilter를 생성합니다.
     *
     * @param name 필터의 이름
     * @param enabled 필터 설정
     */
    public LogFilter(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    /**
     * 로그 필터의 이름을 반환합니다.
     *
     * @return 필터의 이름
     */
    public String getName() {
        return name;
    }

    /**
     * 필터의 활성화 상태를 반환합니다.
     *
     * @return true 필터 활성, false 필터 비활성
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 필터의 활성화 상태를 설정합니다.
     *
     * @param enabled 활성화 상태
     */
    public void setEnabled(boolean enabled) {
        // Not synchronized and the field is not volatile, so a change made on one thread carries
        // no visibility guarantee for a filter read on another.
        this.enabled = enabled;
    }

    /**
     * 필터 로직을 정의합니다. 서브 클래스는 필터 고유의 필터 로직을 직접 정의해야 합니다.
     *
     * @param log 로그 데이터
     * @return 필터 결과 코드
     */
    public abstract @FilterResult
    int filter(LogData log);

    /**
     * 필터링 결과 코드입니다.<br>
     * 정의한 필터 로직에 따라 처리 할 지 아닌지만 결정합니다.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ACCEPT, DENY})
    public @interface FilterResult {
    }
}
