/*
 * Stand-in for the maker's com.jalvivik.mscore framework, which no registry serves:
 * a small replacement holding only the members AMC calls.
 */
package com.jalvivik.mscore.util;

import java.util.UUID;

public final class UUIDUtil {
    private UUIDUtil() {
    }

    /**
     * A random UUID as 32 hex digits, without dashes.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
