/*
 * Implements the role permission API as a Spring component. Each save method returns false without
 * reading the role id or the id lists; this covers permissions, modules, application modules and
 * module functions. Each lookup returns a fresh empty list.
 */
package com.jalvivik.amc.hystrix;

import com.jalvivik.amc.api.RolePermissionApi;
import com.jalvivik.amc.dto.RolePermissionSaveDTO;
import com.jalvivik.amc.entity.RolePermission;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseFallback;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 角色权限相关服务降级处理类.
 */
@Component
public class RolePermissionFallBack extends JalvivikBaseFallback<RolePermission> implements RolePermissionApi {

    @Override
    public Boolean saveRolePermissions(@Valid @RequestBody RolePermissionSaveDTO rolePermissionSaveDTO) {
        // Boxed false, so callers that unbox it get false rather than a NullPointerException.
        return false;
    }

    @Override
    public Boolean saveRoleModules(@RequestParam("roleId") Long roleId, @Valid @RequestBody List<Long> moduleIds) {
        return false;
    }

    @Override
    public Boolean saveApplicationRoleModules(@RequestParam("roleId") Long roleId, @RequestParam("applicationId") Long applicationId, @Valid @RequestBody List<Long> moduleIds) {
        return false;
    }

    @Override
    public Boolean saveRoleModuleFunctions(@RequestParam("roleId") Long roleId, @Valid @RequestBody List<Long> permissionIds) {
        return false;
    }

    @Override
    public List<RolePermission> getByRole(@RequestParam("roleId") Long roleId) {
        // A new list on each call, so callers may add to it without affecting later results.
        return new ArrayList<>(0);
    }

    @Override
    public List<RolePermission> getByApplication(@RequestParam("application") Long application) {
        return new ArrayList<>(0);
    }

    @Override
    public List<RolePermission> getByRoles(@Valid @RequestBody List<Long> roleIds) {
        // An empty list for any roleIds input, including an empty or null list.
        return new ArrayList<>(0);
    }
}
