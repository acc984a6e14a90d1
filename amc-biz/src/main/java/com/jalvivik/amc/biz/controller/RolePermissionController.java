/*
 * Writes and reads role-to-permission links under /rolePermission, delegating each call to the
 * service inherited from the base controller. Saves take either a RolePermissionSaveDTO, or a role
 * id with a body list of module or permission ids, optionally narrowed to one application. Reads
 * return links by role, by application, or by a list of role ids.
 */
package com.jalvivik.amc.biz.controller;

import com.jalvivik.amc.api.RolePermissionApi;
import com.jalvivik.amc.biz.service.RolePermissionService;
import com.jalvivik.amc.dto.RolePermissionSaveDTO;
import com.jalvivik.amc.entity.RolePermission;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseController;

import java.util.List;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rolePermission")
public class RolePermissionController extends JalvivikBaseController<RolePermissionService, RolePermission> implements
                                                                                          RolePermissionApi {


    @Override
    public Boolean saveRolePermissions(@Valid @RequestBody RolePermissionSaveDTO rolePermissionSaveDTO) {
        return baseService.saveRolePermissions(rolePermissionSaveDTO);
    }

    /**
     * roleId comes from the query string and the module ids from the JSON array body.
     */
    @Override
    public Boolean saveRoleModules(@RequestParam("roleId") Long roleId, @Valid @RequestBody List<Long> moduleIds) {
        return baseService.saveRoleModules(roleId, moduleIds);
    }

    /**
     * Adds a required applicationId alongside roleId and the module id list, and passes all three
     * to saveApplicationRoleModules.
     */
    @Override
    public Boolean saveApplicationRoleModules(@RequestParam("roleId") Long roleId,
                                              @RequestParam("applicationId") Long applicationId,
                                              @Valid @RequestBody List<Long> moduleIds) {
        return baseService.saveApplicationRoleModules(roleId, applicationId, moduleIds);
    }

    @Override
    public Boolean saveRoleModuleFunctions(@RequestParam("roleId") Long roleId, @Valid @RequestBody List<Long> permissionIds) {
        return baseService.saveRoleModuleFunctions(roleId, permissionIds);
    }

    @Override
    public List<RolePermission> getByRole(@RequestParam("roleId") Long roleId) {
        return baseService.getByRole(roleId);
    }

    /**
     * The query parameter is named application, not applicationId, so callers must send it under
     * that name.
     */
    @Override
    public List<RolePermission> getByApplication(@RequestParam("application") Long application) {
        return baseService.getByApplication(application);
    }

    @Override
    public List<RolePermission> getByRoles(@Valid @RequestBody List<Long> roleIds) {
        return baseService.getByRoles(roleIds);
    }

}
