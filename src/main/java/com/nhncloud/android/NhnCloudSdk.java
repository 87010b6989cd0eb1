package com.nhncloud.android;

import android.content.Context;

import java.util.List;

import zallarix.BuildConfig;

/**
 * SDK 초기화 및 사용자의 정보를 설정합니다.
 */
public final class NhnCloudSdk {

    /**
     * These are volatile because the logger's own thread reads the user ID and debug mode that the
     * app's threads set.
     */
    private static volatile Context applicationContext;
    private static volatile String userId;
    private static volatile boolean debugMode;
    /**
     * Kept as given; no part of the logger reads it.
     */
    private static volatile List<String> optionalPolicies;

    private NhnCloudSdk() {
    }

    /**
     * SDK 를 초기화합니다.
     *
     * @param context 애플리케이션 환경의 {@link Context}
     */
    public static void initialize(final Context context) {
        // Keeps the application context rather than the one passed, which may be shorter-lived; a
        // null context throws NullPointerException.
        applicationContext = context.getApplicationContext();
    }

    /**
     * SDK 가 초기화 상태인지 점검합니다.
     *
     * @return 초기화 상태면 true, 아니면 false
     */
    public static boolean isInitialized() {
        return applicationContext != null;
    }

    /**
     * 애플리케이션 환경의 {@link Context} 를 반환합니다.
     *
     * @return 애플리케이션 환경의 {@link Context}
     */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * SDK 의 버전 이름을 반환합니다.
     *
     * @return SDK 버전
     */
    public static String getSdkVersion() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * 인증된 사용자 ID 를 설정합니다. 모든 로그에 UserID 로 기록됩니다.
     *
     * @param id 사용자 ID
     */
    public static void setUserId(final String id) {
        // The ID is read when a log is sent, not when it is queued, so a new ID also applies to
        // logs still waiting, including kept ones.
        userId = id;
    }

    /**
     * 사용자 식별자를 반환합니다.
     *
     * @return 사용자 식별자 또는 null
     */
    public static String getUserId() {
        return userId;
    }

    /**
     * Debug Mode 를 설정합니다. 설정하면 로거가 로그의 처리 결과를 기록합니다.
     *
     * @param enabled 디버그 모드 설정 값
     */
    public static void setDebugMode(final boolean enabled) {
        debugMode = enabled;
    }

    /**
     * Debug Mode 를 반환합니다.
     *
     * @return Debug Mode 값
     */
    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * 정책 목록을 설정합니다.
     *
     * @param policyList 구성 정책 목록
     */
    public static void setOptionalPolicies(final List<String> policyList) {
        optionalPolicies = policyList;
    }
}
