/*
 * Feign client for permission records on JALVIVIK-AMC, posting to paths under /permission, with
 * PermissionFallBack answering failed calls. Its calls follow the same shape as ModuleApi: lookups
 * by application or module, id-based get and delete, and two status updates that send a
 * StatusUpdateDTO body.
 */
package com.jalvivik.amc.api;

import com.jalvivik.amc.dto.StatusUpdateDTO;
import com.jalvivik.amc.entity.Permission;
import com.jalvivik.amc.hystrix.PermissionFallBack;
import com.jalvivik.mscore.base.controller.JalvivikBaseApi;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags = "amc_permission:功能权限")
@FeignClient(value = "JALVIVIK-AMC", fallback = PermissionFallBack.class, path = PermissionApi._PATH)
public interface PermissionApi extends JalvivikBaseApi<Permission>{
    public static final String _PATH = "/permission";

    /**
     * Unlike getByApplications, this takes no status parameter, only the required applicationId.
     */
    @ApiOperation(value = "查询应用下的功能配置")
    @RequestMapping(value = "/getByApplication", method = RequestMethod.POST)
    public List<Permission> getByApplication(@RequestParam("applicationId") Long applicationId);

    /**
     * Resolves to /permission/getByApplications, distinct from ModuleApi's path with the same
     * suffix because the interface path is prefixed; the ids go as a JSON array body and status as
     * an optional query parameter.
     */
    @ApiOperation(value = "查询应用下的功能配置")
    @RequestMapping(value = "/getByApplications", method = RequestMethod.POST)
    public List<Permission> getByApplications(@RequestBody List<Long> applicationIds,
                                              @RequestParam(value = "status", required = false) Integer status);

    @ApiOperation(value = "查询模块下的功能配置")
    @RequestMapping(value = "/getByModule", method = RequestMethod.POST)
    public List<Permission> getByModule(@RequestParam("moduleId") Long moduleId);


    /**
     * Takes the same applicationId query parameter as getByApplication but posts to a separate
     * endpoint, /permission/getSystemPermissionsByApplication.
     */
    @ApiOperation(value = "查询应用下的功能")
    @RequestMapping(value = "/getSystemPermissionsByApplication", method = RequestMethod.POST)
    public List<Permission> getSystemPermissionsByApplication(@RequestParam("applicationId") Long applicationId);

    /**
     * moduleId is required and status is optional, so this uses getByModule's key but adds a
     * filter.
     */
    @ApiOperation(value = "查询模块下的功能")
    @RequestMapping(value = "/getSystemPermissionsByModule", method = RequestMethod.POST)
    public List<Permission> getSystemPermissionsByModule(@RequestParam("moduleId") Long moduleId,
                                                         @RequestParam(value = "status", required = false) Integer status);

    @ApiOperation(value = "根据ID删除系统下的功能")
    @RequestMapping(value = "/deleteSystemPermission", method = RequestMethod.POST)
    public Boolean deleteSystemPermission(@RequestParam("id") Long id);


    @ApiOperation(value = "根据ID查询系统下的功能详情")
    @RequestMapping(value = "/getSystemPermission", method = RequestMethod.POST)
    public Permission getSystemPermission(@RequestParam("id") Long id);

    @ApiOperation(value = "更新状态")
    @RequestMapping(value = "/updateSystemPermissionStatus", method = RequestMethod.POST)
    public Boolean updateSystemPermissionStatus(@Valid @RequestBody StatusUpdateDTO statusUpdateDTO);

    @ApiOperation(value = "更新状态")
    @RequestMapping(value = "/updateStatus", method = RequestMethod.POST)
    public Boolean updateStatus(@Valid @RequestBody StatusUpdateDTO statusUpdateDTO);
}
