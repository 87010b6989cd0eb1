package com.nhncloud.android.util;

/**
 * 인자 값을 검사합니다.
 */
public final class Validate {

    private Validate() {
    }

    /**
     * 값이 null 이면 {@link IllegalArgumentException} 을 발생시킵니다.
     *
     * @param value   검사할 값
     * @param message 예외 메시지
     */
    public static void notNull(final Object value, final String message) {
        if (value == null) {
            // Throws IllegalArgumentException rather than NullPointerException, so callers see
            // argument errors as one exception type.
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * 문자열이 null 이거나 비어 있으면 {@link IllegalArgumentException} 을 발생시킵니다.
     *
     * @param value   검사할 문자열
     * @param message 예외 메시지
     */
    public static void notNullOrEmpty(final String value, final String message) {
        // Only the empty string is rejected. A string of spaces passes.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}
