/*
 * Feign client that posts a source and a target organisation account id as query parameters to
 * /init/doAmcInit on the JALVIVIK-AMC service and gets back a boolean; when the remote call fails,
 * AmcInitFallBack supplies the result instead.
 */
package com.jalvivik.amc.api;

import com.jalvivik.amc.hystrix.AmcInitFallBack;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags = "amc_init:amc系统组织账号初始化")
@FeignClient(value = "JALVIVIK-AMC", fallback = AmcInitFallBack.class, path = AmcInitApi._PATH)
public interface AmcInitApi{
    public static final String _PATH = "/init";

    @ApiOperation(value = "根据组织账号信息初始化数据")
    @RequestMapping(value = "/doAmcInit", method = RequestMethod.POST)
    public boolean doInit(@RequestParam("fromOrgAccountId") Long fromOrgAccountId, @RequestParam("toOrgAccountId") Long toOrgAccountId);

}
