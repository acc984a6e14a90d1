/*
 * Lists systems and returns the Long from getSystemTempOrgAccountId for a given system id under
 * /system, forwarding both calls to the service inherited from the base controller.
 */
package com.jalvivik.amc.biz.controller;

import com.jalvivik.amc.api.SystemApi;
import com.jalvivik.amc.biz.service.SystemService;
import com.jalvivik.amc.entity.System;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseController;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * System here is the imported entity, which shadows java.lang.System throughout this file, so the
 * standard class would need its full name.
 */
@RestController
@RequestMapping("/system")
public class SystemController extends JalvivikBaseController<SystemService, System> implements
                                                                             SystemApi {
    @Override
    public List<System> getAll() {
        return baseService.getAll();
    }

    @Override
    public Long getSystemTempOrgAccountId(@RequestParam("systemId") Long systemId){
        return baseService.getSystemTempOrgAccountId(systemId);
    }
}
