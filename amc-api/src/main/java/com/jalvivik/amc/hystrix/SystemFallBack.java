/*
 * Implements the system API as a Spring component typed on the system entity. The entity is
 * written fully qualified so it is not confused with java.lang.System.
 */
package com.jalvivik.amc.hystrix;

import com.jalvivik.amc.api.SystemApi;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseFallback;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 系统相关服务降级处理类.
 */
@Component
public class SystemFallBack extends JalvivikBaseFallback<com.jalvivik.amc.entity.System> implements SystemApi {

    @Override
    public List<com.jalvivik.amc.entity.System> getAll() {
        return new ArrayList<>(0);
    }

    @Override
    public Long getSystemTempOrgAccountId(@RequestParam("systemId") Long systemId) {
        // A null Long; a caller that unboxes it to long throws a NullPointerException.
        return null;
    }

}
