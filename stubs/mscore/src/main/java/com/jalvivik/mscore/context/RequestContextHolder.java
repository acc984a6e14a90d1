/*
 * Stand-in for the maker's com.jalvivik.mscore framework, which no registry serves:
 * a small replacement holding only the members AMC calls.
 */
package com.jalvivik.mscore.context;

/**
 * The signed-in account, org account and system of the request on this thread.
 */
public final class RequestContextHolder {
    private static final ThreadLocal<Long> ACCOUNT_ID = new ThreadLocal<>();
    private static final ThreadLocal<Long> ORG_ACCOUNT_ID = new ThreadLocal<>();
    private static final ThreadLocal<Long> SYSTEM_ID = new ThreadLocal<>();

    private RequestContextHolder() {
    }

    /**
     * Sets the values of a new request; a null leaves that value unset.
     */
    public static void set(Long accountId, Long orgAccountId, Long systemId) {
        ACCOUNT_ID.set(accountId);
        ORG_ACCOUNT_ID.set(orgAccountId);
        SYSTEM_ID.set(systemId);
    }

    public static void clear() {
        set(null, null, null);
    }

    /**
     * Works in the given org account for the rest of the request.
     */
    public static void bind(Long orgAccountId) {
        ORG_ACCOUNT_ID.set(orgAccountId);
    }

    public static Long getAccountId() {
        return ACCOUNT_ID.get();
    }

    public static Long getOrgAccountId() {
        return ORG_ACCOUNT_ID.get();
    }

    public static Long getSystemId() {
        return SYSTEM_ID.get();
    }
}
