/*
 * Exposes one data-initialization call under /init. It passes a source and a target org account id
 * to the init service and returns the service's boolean unchanged.
 */
package com.jalvivik.amc.biz.controller;

import com.jalvivik.amc.api.AmcInitApi;
import com.jalvivik.amc.biz.service.AmcInitService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 数据初始化
 */
@RestController
@RequestMapping("/init")
public class AmcInitController implements AmcInitApi {

    @Autowired
    private AmcInitService amcInitService;

    /**
     * Both ids are required request parameters, so Spring rejects a request missing either one
     * before the service runs.
     */
    @Override
    public boolean doInit(@RequestParam("fromOrgAccountId") Long fromOrgAccountId, @RequestParam("toOrgAccountId") Long toOrgAccountId) {
        return amcInitService.saveInitData(fromOrgAccountId, toOrgAccountId);
    }


}
