package com.pridalio.android.logger;

import android.content.Context;

/**
 * {@link Logger} 인스턴스를 관리합니다.
 * {@link #getInstance()} 를 통해 인스턴스를 얻습니다.
 *
 * @deprecated 버전업으로 사용되지 않습니다. {@link com.nhncloud.android.logger.LoggerManager}을 대신 사용하세요.
 *
 * @see com.nhncloud.android.logger.LoggerManager
 */
@Deprecated
public final class LoggerManager {

    private static class InstanceHolder {
        /**
         * Created on first use of getInstance, with class loading providing thread-safe one-time
         * setup.
         */
        private static final LoggerManager instance = new LoggerManager();
    }

    /**
     * {@link LoggerManager} 의 싱글턴 인스턴스를 얻습니다.
     *
     * @return {@link LoggerManager} 의 인스턴스
     */
    public static LoggerManager getInstance() {
        return InstanceHolder.instance;
    }

    private final com.nhncloud.android.logger.LoggerManager manager;

    private LoggerManager() {
        // Every call forwards to the newer manager's singleton.
        this.manager = com.nhncloud.android.logger.LoggerManager.getInstance();
    }

    /**
     * {@link LoggerManager} 가 관리하는 {@link Logger} 의 인스턴스를 반환합니다.
     *
     * @param name Logger 이름
     * @return 이름에 해당하는 {@link Logger} 인스턴스 또는 null
     */
    public synchronized Logger getLogger(final String name) {
        // The result is converted to the old Logger type; the return may be null when no logger
        // has this name.
        return LoggerConverter.convert(this.manager.getLogger(name));
    }

    /**
     * {@link LoggerManager} 가 {@link Logger} 를 보유하고 있는지 여부를 판단합니다.
     *
     * @param name Logger 이름
     * @return Logger 인스턴스를 보유하고 있으면 true , 아니면 false
     */
    public synchronized boolean hasLogger(final String name) {
        return this.manager.hasLogger(name);
    }

    /**
     * Logger 를 구성을 통해 생성합니다.
     *
     * @param context       애플리케이션 환경의 {@link Context}
     * @param configuration Logger 구성 정보
     *
     * @return {@link Logger} 객체
     */
    public synchronized Logger newLogger(final Context context, final LoggerConfiguration configuration) {
        // The configuration is converted to the newer type before the call, and the new logger
        // back to the old type.
        return LoggerConverter.convert(this.manager.newLogger(context, LoggerConverter.convert(configuration)));
    }

}
