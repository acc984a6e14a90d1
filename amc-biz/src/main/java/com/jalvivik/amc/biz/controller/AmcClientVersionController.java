/*
 * Exposes the client-version check under /clientVersion. The request DTO is validated and passed
 * to the version service, and its AmcClientVersion result is returned as the response.
 */
package com.jalvivik.amc.biz.controller;

import com.jalvivik.amc.api.AmcClientVersionApi;
import com.jalvivik.amc.biz.service.AmcClientVersionService;
import com.jalvivik.amc.dto.ClientVersionQueryDto;
import com.jalvivik.amc.entity.AmcClientVersion;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseController;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 客户端版本控制器
 */
@RestController
@RequestMapping("/clientVersion")
public class AmcClientVersionController extends JalvivikBaseController<AmcClientVersionService, AmcClientVersion> implements AmcClientVersionApi {

    /**
     * checkVersion calls through this injected field, not through the service inherited from the
     * base controller.
     */
    @Autowired
    AmcClientVersionService clientVersionService;

    @Override
    public AmcClientVersion checkVersion(@Valid ClientVersionQueryDto clientVersion) {
        return  clientVersionService.validateVersion(clientVersion);
    }

}
