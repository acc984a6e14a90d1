/*
 * Manages roles under /role by delegating each handler to the service inherited from the base
 * controller. It covers filtered and paged role searches, lookup by system, org account or role
 * code, and saving from a DTO. A parallel set of system-role calls handles paging, saving,
 * fetching, deleting and status changes. Spring checks request bodies marked @Valid before any
 * service call.
 */
package com.jalvivik.amc.biz.controller;

import com.jalvivik.amc.api.RoleApi;
import com.jalvivik.amc.biz.service.RoleService;
import com.jalvivik.amc.dto.RolePageQueryDTO;
import com.jalvivik.amc.dto.RoleQueryDTO;
import com.jalvivik.amc.dto.RoleSaveDTO;
import com.jalvivik.amc.dto.StatusUpdateDTO;
import com.jalvivik.amc.entity.Role;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseController;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/role")
public class RoleController extends JalvivikBaseController<RoleService, Role> implements
                                                                         RoleApi {

    @Override
    public List<Role> getAllRoles(@Valid @RequestBody RoleQueryDTO query) {
        return baseService.getAllRoles(query);
    }

    @Override
    public Boolean updateStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return baseService.updateStatus(statusUpdate);
    }

    @Override
    public List<Role> getBySystemId(@RequestParam("systemId") Long systemId) {
        return baseService.getBySystemId(systemId);
    }

    /**
     * The paged search maps to the service's getPage and returns an IPage holding one page of
     * matching roles.
     */
    @Override
    public IPage<Role> searchPage(@Valid @RequestBody RolePageQueryDTO query) {
        return baseService.getPage(query);
    }

    /**
     * Saves from a RoleSaveDTO and returns the resulting Role, whereas saveOrUpdateSystemRole
     * below takes a Role entity directly and returns only a Boolean.
     */
    @Override
    public Role saveOrUpdate(@Valid @RequestBody RoleSaveDTO entity) {
        return baseService.saveOrUpdateFromDTO(entity);
    }

    @Override
    public IPage<Role> searchSystemRolePage(@Valid @RequestBody RolePageQueryDTO query) {
        return baseService.getSystemRolePage(query);
    }

    @Override
    public Boolean saveOrUpdateSystemRole(@Valid @RequestBody Role entity) {
        return baseService.saveOrUpdateSystemRole(entity);
    }

    @Override
    public Role getSystemRole(@RequestParam("id") Long id) {
        return baseService.getSystemRole(id);
    }

    @Override
    public Boolean deleteSystemRole(@RequestParam("id") Long id) {
        return baseService.removeSystemRole(id);
    }

    @Override
    public Boolean updateSystemRoleStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return baseService.updateSystemRoleStatus(statusUpdate);
    }

    /**
     * Both orgAccountId and systemId are required request parameters, so a request missing either
     * never reaches the service.
     */
    @Override
    public List<Role> getAllRolesByOrgAccount(@RequestParam("orgAccountId") Long orgAccountId, @RequestParam("systemId") Long systemId) {
        return baseService.getAllRolesByOrgAccount(orgAccountId, systemId);
    }

    /**
     * Passes systemId and roleCode together, so the code lookup is scoped to one system.
     */
    @Override
    public Role getRoleByCode(@RequestParam("systemId") Long systemId, @RequestParam("roleCode") String roleCode) {
        return baseService.getRoleByCode(systemId, roleCode);
    }

}
