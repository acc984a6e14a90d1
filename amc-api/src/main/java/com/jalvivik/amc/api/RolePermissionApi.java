/*
 * Feign client for role-to-permission links on JALVIVIK-AMC, posting to paths under
 * /rolePermission, with RolePermissionFallBack answering failed calls. Save calls pair a roleId
 * query parameter with a JSON array body of module or function ids, and queries return
 * RolePermission lists by role, by several roles or by application.
 */
package com.jalvivik.amc.api;

import com.jalvivik.amc.dto.RolePermissionSaveDTO;
import com.jalvivik.amc.entity.RolePermission;
import com.jalvivik.amc.hystrix.RolePermissionFallBack;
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

@Api(tags = "amc_role_permission:角色权限")
@FeignClient(value = "JALVIVIK-AMC", fallback = RolePermissionFallBack.class, path = RolePermissionApi._PATH)
public interface RolePermissionApi extends JalvivikBaseApi<RolePermission>{
    public static final String _PATH = "/rolePermission";

    @ApiOperation(value = "保存角色对应的权限数据")
    @RequestMapping(value = "/saveRolePermissions", method = RequestMethod.POST)
    public Boolean saveRolePermissions(@Valid @RequestBody RolePermissionSaveDTO rolePermissionSaveDTO);

    /**
     * roleId goes in the query string and moduleIds as a JSON array body, for example roleId=7
     * with body [1,2,3].
     */
    @ApiOperation(value = "保存角色对应的菜单列表权限数据")
    @RequestMapping(value = "/saveRoleModules", method = RequestMethod.POST)
    public Boolean saveRoleModules(@RequestParam("roleId") Long roleId,
                                   @Valid @RequestBody List<Long> moduleIds);

    /**
     * Same shape as saveRoleModules, but also sends a required applicationId query parameter.
     */
    @ApiOperation(value = "保存应用下的角色对应的菜单列表权限数据")
    @RequestMapping(value = "/saveApplicationRoleModules", method = RequestMethod.POST)
    public Boolean saveApplicationRoleModules(
            @RequestParam("roleId") Long roleId,
            @RequestParam("applicationId") Long applicationId,
            @Valid @RequestBody List<Long> moduleIds);

    /**
     * The body holds function ids rather than module ids, still paired with roleId.
     */
    @ApiOperation(value = "保存角色对应的菜单列表功能权限数据")
    @RequestMapping(value = "/saveRoleModuleFunctions", method = RequestMethod.POST)
    public Boolean saveRoleModuleFunctions(@RequestParam("roleId") Long roleId,
                                           @Valid @RequestBody List<Long> functionIds);

    @ApiOperation(value = "查询角色配置的权限")
    @RequestMapping(value = "/getByRole", method = RequestMethod.POST)
    public List<RolePermission> getByRole(@RequestParam("roleId") Long roleId);

    /**
     * The parameter is named application, not applicationId, so the receiving side must read that
     * exact name.
     */
    @ApiOperation(value = "查询应用配置的权限")
    @RequestMapping(value = "/getByApplication", method = RequestMethod.POST)
    public List<RolePermission> getByApplication(@RequestParam("application") Long application);

    /**
     * Sends the role ids as a JSON array body; it is the batch counterpart to getByRole.
     */
    @ApiOperation(value = "查询角色ID集合配置的权限")
    @RequestMapping(value = "/getByRoles", method = RequestMethod.POST)
    public List<RolePermission> getByRoles(@Valid @RequestBody List<Long> roleIds);
}
