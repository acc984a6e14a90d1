/*
 * Implements the role API as a Spring component with a constant answer for each method. Role lists
 * return a fresh empty list. Paged searches, single-role lookups and saveOrUpdate return null.
 * Status updates and the system-role save and delete return false. Arguments, including request
 * DTOs and ids, are never read.
 */
package com.jalvivik.amc.hystrix;

import com.jalvivik.amc.api.RoleApi;
import com.jalvivik.amc.dto.RolePageQueryDTO;
import com.jalvivik.amc.dto.RoleQueryDTO;
import com.jalvivik.amc.dto.RoleSaveDTO;
import com.jalvivik.amc.dto.StatusUpdateDTO;
import com.jalvivik.amc.entity.Role;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseFallback;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 角色相关服务降级处理类.
 */
@Component
public class RoleFallBack extends JalvivikBaseFallback<Role> implements RoleApi {

    @Override
    public List<Role> getAllRoles(@Valid @RequestBody RoleQueryDTO query) {
        return new ArrayList<>(0);
    }

    @Override
    public Boolean updateStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return false;
    }

    @Override
    public List<Role> getBySystemId(@RequestParam("systemId") Long systemId) {
        return new ArrayList<>(0);
    }


    @Override
    public IPage<Role> searchPage(@Valid @RequestBody RolePageQueryDTO query) {
        // Null, not an empty page, so callers must null-check before reading records or totals
        // from the IPage.
        return null;
    }

    @Override
    public Role saveOrUpdate(@Valid @RequestBody RoleSaveDTO entity) {
        // Returns null in place of the saved role, so callers cannot tell what was stored.
        return null;
    }

    @Override
    public IPage<Role> searchSystemRolePage(@Valid @RequestBody RolePageQueryDTO query) {
        return null;
    }

    @Override
    public Boolean saveOrUpdateSystemRole(@Valid @RequestBody Role entity) {
        // Unlike saveOrUpdate, the system-role save reports a boxed false rather than null.
        return false;
    }

    @Override
    public Role getSystemRole(@RequestParam("id") Long id) {
        return null;
    }

    @Override
    public Boolean deleteSystemRole(@RequestParam("id") Long id) {
        return false;
    }

    @Override
    public Boolean updateSystemRoleStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return false;
    }
    
    @Override
    public List<Role> getAllRolesByOrgAccount(@RequestParam("orgAccountId") Long orgAccountId, @RequestParam("systemId") Long systemId) {
        return new ArrayList<>(0);
    }

    @Override
    public Role getRoleByCode(@RequestParam("systemId") Long systemId,@RequestParam("roleCode") String roleCode){
        // Null means that, as far as the caller can tell, no role matched the given system id and
        // code.
        return null;
    }
}
