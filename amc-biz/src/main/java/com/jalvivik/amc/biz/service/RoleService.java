package com.jalvivik.amc.biz.service;

import com.jalvivik.amc.dto.RolePageQueryDTO;
import com.jalvivik.amc.dto.RoleQueryDTO;
import com.jalvivik.amc.dto.RoleSaveDTO;
import com.jalvivik.amc.dto.StatusUpdateDTO;
import com.jalvivik.amc.entity.Role;
import com.jalvivik.mscore.base.service.JalvivikBaseService;
import com.jalvivik.mscore.base.service.JalvivikInitService;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

/**
 * Role service for both tenant roles and system roles.
 */
public interface RoleService extends JalvivikBaseService<Role>, JalvivikInitService<Role> {
  /**
   * 获取角色列表
   *
   * @param queryDTO 查询DTO
   * @return 角色列表
   */
  List<Role> getAllRoles(RoleQueryDTO queryDTO);

  /**
   * 更新角色状态
   *
   * @param statusDTO 状态DTO
   * @return true. 成功
   */
  Boolean updateStatus(StatusUpdateDTO statusDTO);

  /**
   * 根据系统ID查询角色
   *
   * @param systemId 系统ID
   * @return 角色列表
   */
  List<Role> getBySystemId(Long systemId);

  /**
   * 分页查询角色列表
   *
   * @param queryDTO 分页查询DTO
   * @return 角色分页列表
   */
  IPage<Role> getPage(RolePageQueryDTO queryDTO);

  /**
   * 根据DTO保存或更新角色
   *
   * @param saveDTO 角色保存DTO
   * @return 角色
   */
  Role saveOrUpdateFromDTO(RoleSaveDTO saveDTO);

  /**
   * 获取系统角色分页列表
   *
   * @param params 分页查询DTO
   * @return 角色列表
   */
  IPage<Role> getSystemRolePage(RolePageQueryDTO params);

  /**
   * 保存或更新系统角色
   *
   * @param role 角色
   * @return true 成功
   */
  Boolean saveOrUpdateSystemRole(Role role);

  /**
   * 获取系统角色
   *
   * @param id 角色ID
   * @return 角色
   */
  Role getSystemRole(Long id);

  /**
   * 移除系统角色
   *
   * @param id 角色ID
   * @return true 成功
   */
  Boolean removeSystemRole(Long id);

    /**
     * 修改状态
     *
     * @param statusParam
     * @return
     */
    Boolean updateSystemRoleStatus(StatusUpdateDTO statusParam);

    /**
     * 根据组织id和系统id获取角色列表
     * @param orgAccountId
     * @param systemId
     * @return
     */
  List<Role> getAllRolesByOrgAccount(Long orgAccountId, Long systemId);

    /**
     * 根据code获取角色
     * @param systemId
     * @param code
     * @return
     */
  Role getRoleByCode(Long systemId,String code);
}
