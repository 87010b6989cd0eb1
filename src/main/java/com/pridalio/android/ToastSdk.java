package com.pridalio.android;

import android.content.Context;

import com.nhncloud.android.NhnCloudSdk;

import java.util.List;

/**
 * Toast SDK 초기화 및 사용자의 정보를 설정합니다.
 *
 * @deprecated 버전업으로 사용되지 않습니다. {@link com.nhncloud.android.NhnCloudSdk}을 대신 사용하세요.
 *
 * @see com.nhncloud.android.NhnCloudSdk
 */
@Deprecated
public class ToastSdk {
    /**
     * Static facade only; every method forwards to NhnCloudSdk.
     */
    private ToastSdk() {
    }

    /**
     * 애플리케이션 환경의 {@link Context} 를 반환합니다.
     *
     * @return 애플리케이션 환경의 {@link Context}
     */
    public static Context getApplicationContext() {
        return NhnCloudSdk.getApplicationContext();
    }

    /**
     * Toast SDK의 버전 이름을 반환합니다.
     *
     * @return Toast SDK 버전
     */
    public static String getSdkVersion() {
        return NhnCloudSdk.getSdkVersion();
    }

    /**
     * 사용자 식별자를 반환합니다.
     *
     * @return 사용자 식별자 또는 null
     */
    public static String getUserId() {
        return NhnCloudSdk.getUserId();
    }

    /**
     * Toast SDK 를 초기화합니다.
     *
     * @param context 애플리케이션 환경의 {@link Context}
     *
     * @deprecated 버전업으로 지원되지 않습니다. {@link com.nhncloud.android.NhnCloudSdk}로 사용 환경을 이전하세요.
     */
    @SuppressWarnings("deprecation")
    @Deprecated
    public static synchronized void initialize(final Context context) {
        // Initialization is delegated entirely; this method adds only its own class-level lock.
        NhnCloudSdk.initialize(context);
    }

    /**
     * Debug Mode를 반환합니다.
     *
     * @return Debug Mode 값
     */
    public static boolean isDebugMode() {
        return NhnCloudSdk.isDebugMode();
    }

    /**
     * Toast SDK가 초기화 상태인지 점검한다.
     *
     * @return Toast SDK 가 초기화 상태면 true, 아니면 false
     */
    public static synchronized boolean isInitialized() {
        // Synchronized on this class, so it waits for a concurrent initialize here to finish
        // before reading the state.
        return NhnCloudSdk.isInitialized();
    }

    /**
     * Debug Mode를 설정합니다.
     *
     * @param debugMode 디버그 모드 설정 값
     */
    public static void setDebugMode(boolean debugMode) {
        NhnCloudSdk.setDebugMode(debugMode);
    }

    /**
     * 정책 목록을 설정합니다.
     *
     * @param policyList 구성 정책 목록
     */
    public static void setOptionalPolicies(final List<String> policyList) {
        NhnCloudSdk.setOptionalPolicies(policyList);
    }

    /**
     * 인증된 사용자 ID 를 설정합니다.
     *
     * @param userId 사용자 ID
     */
    public static void setUserId(final String userId) {
        // The value is passed through unchanged, including null.
        NhnCloudSdk.setUserId(userId);
    }
}
