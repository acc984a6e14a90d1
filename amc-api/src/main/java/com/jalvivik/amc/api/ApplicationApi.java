/*
 * Feign client for application records on JALVIVIK-AMC: lookups by code, by system and by entry
 * application, plus linking and unlinking one application to another. Each call declared here is a
 * POST under /application with its arguments sent as query parameters, and ApplicationFallBack
 * answers when a call fails.
 */
package com.jalvivik.amc.api;

import com.jalvivik.amc.entity.Application;
import com.jalvivik.amc.hystrix.ApplicationFallBack;
import com.jalvivik.mscore.base.controller.JalvivikBaseApi;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags = "amc_application:应用信息")
@FeignClient(value = "JALVIVIK-AMC", fallback = ApplicationFallBack.class, path = ApplicationApi._PATH)
public interface ApplicationApi extends JalvivikBaseApi<Application>{
    public static final String _PATH = "/application";

    /**
     * The lookup key is the business code sent as bizCode, not an id, posted to
     * /application/getByCode.
     */
    @ApiOperation(value = "根据ID获取单个对象")
    @RequestMapping(value = "/getByCode", method = RequestMethod.POST)
    public Application getByCode(@RequestParam("bizCode") String bizCode);

    @ApiOperation(value = "获取所有的应用")
    @RequestMapping(value = "/getAll", method = RequestMethod.POST)
    public List<Application> getAll();

    /**
     * systemId must be sent; type and clientType are optional and may be null.
     */
    @ApiOperation(value = "获取系统下的所有的应用")
    @RequestMapping(value = "/getAllBySystem", method = RequestMethod.POST)
    public List<Application> getAllBySystem(@RequestParam(value = "systemId", required = true) Long systemId,
                                            @RequestParam(value = "type", required = false) Integer type,
                                            @RequestParam(value = "clientType", required = false) Integer clientType);

    /**
     * Here "id" is an entry application's id; the normal applications of its system are listed.
     */
    @ApiOperation(value = "获取系统下的所有已经关联的应用")
    @RequestMapping(value = "/getAllRelatedBySystem", method = RequestMethod.POST)
    public List<Application> getAllRelatedBySystem(@RequestParam(value = "id", required = true) Long id);

    /**
     * Sends its id under the same parameter name as getAllRelatedBySystem, but to
     * /application/getAllUnRelatedBySystem.
     */
    @ApiOperation(value = "获取系统下的所有未关联的应用")
    @RequestMapping(value = "/getAllUnRelatedBySystem", method = RequestMethod.POST)
    public List<Application> getAllUnRelatedBySystem(@RequestParam(value = "id", required = true) Long id);

    /**
     * Both id and pid are required; the pair is posted to /application/relateApplication, and the
     * Boolean may come from the fallback if the call fails.
     */
    @ApiOperation(value = "应用与应用进行关联")
    @RequestMapping(value = "/relateApplication", method = RequestMethod.POST)
    public Boolean relateApplication(@RequestParam(value = "id", required = true) Long id,
                                     @RequestParam(value = "pid", required = true) Long pid);

    /**
     * Only id is sent here; no pid accompanies it, unlike relateApplication.
     */
    @ApiOperation(value = "解除应用与应用进行关联")
    @RequestMapping(value = "/removeRelateApplication", method = RequestMethod.POST)
    public Boolean removeRelateApplication(@RequestParam(value = "id", required = true) Long id);

    /**
     * The value goes out under the parameter name id even though the method is getByPid.
     * containSelf is a primitive, so it is always sent and is false unless the caller passes true.
     */
    @ApiOperation(value = "查询入口应用关联的应用信息")
    @RequestMapping(value = "/getByPid", method = RequestMethod.POST)
    public List<Application> getByPid(@RequestParam(value = "id") Long id,
                                      @RequestParam(value = "containSelf", required = false) boolean containSelf);
}
