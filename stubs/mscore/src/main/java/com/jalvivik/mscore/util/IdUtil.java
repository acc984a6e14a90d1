/*
 * Stand-in for the maker's com.jalvivik.mscore framework, which no registry serves:
 * a small replacement holding only the members AMC calls.
 */
package com.jalvivik.mscore.util;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

public final class IdUtil {
    private IdUtil() {
    }

    /**
     * A new row id, from the same generator MyBatis-Plus uses for ASSIGN_ID keys.
     */
    public static Long id() {
        return IdWorker.getId();
    }
}
