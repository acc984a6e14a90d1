/*
 * Implements the user client record API as a Spring component whose one method ignores the version
 * query and reports that nothing was updated.
 */
package com.jalvivik.amc.hystrix;

import com.jalvivik.amc.api.AmcUserClientRecordApi;
import com.jalvivik.amc.dto.ClientVersionQueryDto;
import com.jalvivik.amc.entity.AmcUserClientRecord;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseFallback;

import javax.validation.Valid;

import org.springframework.stereotype.Component;

/**
 * 用户客户端记录相关服务降级处理类.
 */
@Component
public class AmcUserClientRecordFallBack extends JalvivikBaseFallback<AmcUserClientRecord> implements AmcUserClientRecordApi {

    @Override
    public boolean updateUserClientVersion(@Valid ClientVersionQueryDto clientVersion) {
        // A primitive false, so callers cannot tell this apart from a real unsuccessful update.
        return false;
    }
}
