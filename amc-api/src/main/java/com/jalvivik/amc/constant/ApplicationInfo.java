/*
 * Shared constants; JALVIVIK_SERVICE_NAME is the service id that SystemApi's Feign client is
 * registered against.
 */
package com.jalvivik.amc.constant;

public class ApplicationInfo {
    /**
     * JALVIVIK 服务名
     */
    public static final String JALVIVIK_SERVICE_NAME = "JALVIVIK-AMC";

    /**
     * JALVIVIK 服务默认基础页面路径
     */
    public static final String JALVIVIK_BASE_PATH = "";

    /**
     * 模块根节点ID
     */
    public static final Long MODULE_ROOT_ID = 0L;
}
