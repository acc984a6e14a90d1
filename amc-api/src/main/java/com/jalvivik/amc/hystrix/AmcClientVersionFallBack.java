/*
 * Implements the client version API as a Spring component that returns a constant result without
 * reading its argument.
 */
package com.jalvivik.amc.hystrix;

import com.jalvivik.amc.api.AmcClientVersionApi;
import com.jalvivik.amc.dto.ClientVersionQueryDto;
import com.jalvivik.amc.entity.AmcClientVersion;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseFallback;

import javax.validation.Valid;

import org.springframework.stereotype.Component;

/**
 * 客户端版本相关服务降级处理类.
 */
@Component
public class AmcClientVersionFallBack extends JalvivikBaseFallback<AmcClientVersion> implements AmcClientVersionApi {

    @Override
    public AmcClientVersion checkVersion(@Valid ClientVersionQueryDto clientVersion) {
        // Null means no version could be checked, so callers must null-check before reading any
        // field.
        return null;
    }
}
