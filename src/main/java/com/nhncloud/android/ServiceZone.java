package com.nhncloud.android;

/**
 * 서비스 존입니다.
 */
public enum ServiceZone {
    /** Alpha 영역 */
    ALPHA,
    /** Beta 영역 */
    BETA,
    /** Real 영역 */
    REAL
}
