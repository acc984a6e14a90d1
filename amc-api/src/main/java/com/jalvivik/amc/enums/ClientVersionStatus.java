/*
 * Gives the numeric state codes of a client version: 10 for a release and 20 for a pre-release,
 * read through getStatus.
 */
package com.jalvivik.amc.enums;

/**
 * <p>
 * 客户端版本状态
 * </p>
 *
 */
public enum ClientVersionStatus
{
    /**
     * 正式版本
     */
    RELEASE(10),
    /**
     * 预发布版本
     */
    PRE_RELEASE(20),
    ;

    private final int status;

    ClientVersionStatus(int status)
    {
        this.status = status;
    }

    public int getStatus()
    {
        return status;
    }
}
