package com.jalvivik.amc.biz.service;

import com.jalvivik.amc.dto.RolePermissionSaveDTO;
import com.jalvivik.amc.entity.RolePermission;
import com.jalvivik.mscore.base.service.JalvivikBaseService;
import com.jalvivik.mscore.base.service.JalvivikInitService;

import java.util.List;

/**
 * Role-permission link service; a link row points at a role, a module and, optionally, a
 * permission.
 */
public interface RolePermissionService extends JalvivikBaseService<RolePermission>, JalvivikInitService<RolePermission> {
    /**
     * 保存角色权限点关系
     *
     * @param rolePermission 角色权限点关系
     * @return true 成功
     */
    Boolean saveRolePermissions(RolePermissionSaveDTO rolePermission);

    /**
     * 获取角色权限点
     *
     * @param id 角色ID
     * @return 权限点列表
     */
    List<RolePermission> getByRole(Long id);

    /**
     * 获取应用下的角色权限点
     *
     * @param id 应用ID
     * @return 权限点列表
     */
    List<RolePermission> getByApplication(Long id);

    /**
     * 获取角色权限点
     * @param roleIds 角色IDS
     * @return
     */
    List<RolePermission> getByRoles(List<Long> roleIds);

    /**
     * 保存角色模块
     *
     * @param id        角色ID
     * @param moduleIds 模块IDS
     * @return true保存成功
     */
    Boolean saveRoleModules(Long id, List<Long> moduleIds);

    /**
     * 保存角色模块权限点
     * @param id 角色ID
     * @param permissionIds 权限点IDS
     * @return true保存成功
     */
    Boolean saveRoleModuleFunctions(Long id, List<Long> permissionIds);

  /**
   * 保存角色应用下的模块
   *
   * @param roleId
   * @param applicationId
   * @param moduleIds
   * @return
   */
    Boolean saveApplicationRoleModules(Long roleId, Long applicationId, List<Long> moduleIds);
}
