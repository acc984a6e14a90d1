/*
 * Stand-in for the maker's com.jalvivik.mscore framework, which no registry serves:
 * a small replacement holding only the members AMC calls.
 */
package com.jalvivik.mscore.util;

import com.jalvivik.mscore.exception.BizException;

/**
 * Checks that throw a {@link BizException} with the given message when they fail.
 */
public final class AssertUtil {
    private AssertUtil() {
    }

    public static void notNull(Object value, String message) {
        isTrue(value != null, message);
    }

    public static void gtZero(Long value, String message) {
        isTrue(value != null && value > 0, message);
    }

    public static void gtZero(int value, String message) {
        isTrue(value > 0, message);
    }

    public static void isTrue(boolean condition, String message) {
        if (!condition) {
            throw new BizException(message);
        }
    }
}
