package com.nhncloud.android.logger.settings;

/**
 * 기본 설정 값을 제공합니다. {@link #update} 는 아무 값도 바꾸지 않습니다.
 */
public class DefaultSettings extends BaseSettings {

    /**
     * 기본 설정을 생성합니다.
     */
    public DefaultSettings() {
        // Every value comes from the LoggerSettings defaults.
        super("DefaultSettings");
    }
}
