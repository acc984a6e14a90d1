package com.jalvivik.amc.api;

import com.jalvivik.amc.constant.ApplicationInfo;
import com.jalvivik.amc.entity.System;
import com.jalvivik.amc.hystrix.SystemFallBack;
import com.jalvivik.mscore.base.controller.JalvivikBaseApi;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 系统实体 Api 接口
 * </p>
 */
@Api(tags = {"amc_system:系统实体"})
@FeignClient(value = ApplicationInfo.JALVIVIK_SERVICE_NAME, fallback = SystemFallBack.class, path = SystemApi._PATH)
public interface SystemApi extends JalvivikBaseApi<System> {
    /**
     * 访问地址
     */
    String _PATH = "/system";

    /**
     * 查询所有的系统数据
     */
    @ApiOperation("查询所有的系统数据")
    @RequestMapping(value = "/getAll", method = RequestMethod.POST)
    List<System> getAll();

    /**
     * 查询系统对应的模板组织账号
     */
    @ApiOperation("查询系统对应的模板组织账号")
    @RequestMapping(value = "/getSystemTempOrgAccountId", method = RequestMethod.POST)
    Long getSystemTempOrgAccountId(@RequestParam("systemId") Long systemId);
}
