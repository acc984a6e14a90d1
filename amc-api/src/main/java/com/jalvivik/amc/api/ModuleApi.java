/*
 * Feign client for module records on JALVIVIK-AMC, posting to paths under /module, with
 * ModuleFallBack answering failed calls. Single-item lookups and deletes take an id query
 * parameter, list lookups filter by application, and status changes send a StatusUpdateDTO as a
 * JSON body.
 */
package com.jalvivik.amc.api;

import com.jalvivik.amc.dto.StatusUpdateDTO;
import com.jalvivik.amc.entity.Module;
import com.jalvivik.amc.hystrix.ModuleFallBack;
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

@Api(tags = "amc_module:模块管理")
@FeignClient(value = "JALVIVIK-AMC", fallback = ModuleFallBack.class, path = ModuleApi._PATH)
public interface ModuleApi extends JalvivikBaseApi<Module>{
    public static final String _PATH = "/module";

    @ApiOperation(value = "查询应用下的模块配置")
    @RequestMapping(value = "/getByApplication", method = RequestMethod.POST)
    public List<Module> getByApplication(@RequestParam("applicationId") Long applicationId,
                                         @RequestParam(value = "status", required = false) Integer status);

    /**
     * Batch form of getByApplication: the application ids travel as a JSON array in the body,
     * while the optional status stays a query parameter.
     */
    @ApiOperation(value = "查询应用下的模块配置")
    @RequestMapping(value = "/getByApplications", method = RequestMethod.POST)
    public List<Module> getByApplications(@RequestBody List<Long> applicationIds,
                                          @RequestParam(value = "status", required = false) Integer status);

    @ApiOperation(value = "根据ID删除系统下的菜单")
    @RequestMapping(value = "/deleteSystemMenu", method = RequestMethod.POST)
    public Boolean deleteSystemMenu(@RequestParam("id") Long id);

    @ApiOperation(value = "根据ID查询系统下的菜单详情")
    @RequestMapping(value = "/getSystemMenu", method = RequestMethod.POST)
    public Module getSystemMenu(@RequestParam("id") Long id);

    /**
     * Sends the same StatusUpdateDTO as updateStatus but to /module/updateSystemMenuStatus, so the
     * two updates go through different endpoints.
     */
    @ApiOperation(value = "更新状态")
    @RequestMapping(value = "/updateSystemMenuStatus", method = RequestMethod.POST)
    public Boolean updateSystemMenuStatus(@Valid @RequestBody StatusUpdateDTO statusUpdateDTO);

    /**
     * /module/updateStatus here and /permission/updateStatus in PermissionApi are different URLs
     * because each interface prefixes its own _PATH.
     */
    @ApiOperation(value = "更新状态")
    @RequestMapping(value = "/updateStatus", method = RequestMethod.POST)
    public Boolean updateStatus(@Valid @RequestBody StatusUpdateDTO statusUpdateDTO);
}
