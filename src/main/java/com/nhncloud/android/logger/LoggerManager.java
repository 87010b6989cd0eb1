package com.nhncloud.android.logger;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link Logger} 인스턴스를 App key 별로 관리합니다.
 */
public final class LoggerManager {

    /**
     * Eager singleton; every method that touches the map is synchronized.
     */
    private static final LoggerManager INSTANCE = new LoggerManager();

    /**
     * {@link LoggerManager} 의 싱글턴 인스턴스를 얻습니다.
     *
     * @return {@link LoggerManager} 의 인스턴스
     */
    public static LoggerManager getInstance() {
        return INSTANCE;
    }

    private final Map<String, Logger> loggers = new HashMap<>();

    private LoggerManager() {
    }

    /**
     * Logger 를 생성하고 시작합니다. 같은 App key 의 Logger 가 있으면 새 Logger 로 교체합니다.
     *
     * @param context       애플리케이션 환경의 {@link Context}
     * @param configuration Logger 구성 정보
     * @return {@link Logger} 객체
     */
    public Logger newLogger(final Context context, final LoggerConfiguration configuration) {
        return newLogger(context, configuration, null);
    }

    /**
     * Like {@link #newLogger(Context, LoggerConfiguration)}, with the listener set before the logger starts.
     */
    synchronized Logger newLogger(final Context context, final LoggerConfiguration configuration,
                                  final Logger.LoggerListener listener) {
        final DefaultLogger logger = new DefaultLogger(context, configuration);
        // The listener is set before start because start queues the session log, and that log's
        // outcome must reach this listener.
        logger.setListener(listener);
        logger.start();
        // A logger with the same App key is only dropped from the map; code holding it can still
        // log through it.
        this.loggers.put(configuration.getAppKey(), logger);
        return logger;
    }

    /**
     * App key 에 해당하는 {@link Logger} 를 반환합니다.
     *
     * @param appKey App key
     * @return {@link Logger} 인스턴스 또는 null
     */
    public synchronized Logger getLogger(final String appKey) {
        return this.loggers.get(appKey);
    }

    /**
     * App key 에 해당하는 {@link Logger} 를 보유하고 있는지 반환합니다.
     *
     * @param appKey App key
     * @return 보유하고 있으면 true, 아니면 false
     */
    public synchronized boolean hasLogger(final String appKey) {
        return this.loggers.containsKey(appKey);
    }
}
