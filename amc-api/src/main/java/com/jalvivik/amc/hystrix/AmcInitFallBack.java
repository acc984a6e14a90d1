/*
 * Implements the initialization API as a Spring component whose one method reports failure without
 * using either account id.
 */
package com.jalvivik.amc.hystrix;

import com.jalvivik.amc.api.AmcInitApi;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * AMC初始化服务降级处理类.
 */
@Component
public class AmcInitFallBack implements AmcInitApi {

    @Override
    public boolean doInit(@RequestParam("fromOrgAccountId") Long fromOrgAccountId, @RequestParam("toOrgAccountId") Long toOrgAccountId) {
        return false;
    }

}
