package com.jalvivik.amc.biz.service;

import com.jalvivik.amc.dto.StatusUpdateDTO;
import com.jalvivik.amc.entity.Permission;
import com.jalvivik.mscore.base.service.JalvivikBaseService;
import com.jalvivik.mscore.base.service.JalvivikInitService;

import java.util.List;

/**
 * Permission point service; the system variants act on system management data rather than tenant
 * data.
 */
public interface PermissionService extends JalvivikBaseService<Permission>, JalvivikInitService<Permission>{
  /**
   * 获取应用下的权限点
   *
   * @param appId 应用ID
   * @return 权限点列表
   */
  List<Permission> getByApplication(Long appId);

  /**
   * 获取系统应用下的权限点
   *
   * @param appId 应用ID
   * @return 权限点列表
   */
  List<Permission> getSystemPermissionsByApplication(Long appId);

  /**
   * 获取模块权限点
   *
   * @param modId 模块ID
   * @return 权限点列表
   */
  List<Permission> getByModule(Long modId);

  /**
   * 获取系统管理模块权限点
   *
   * @param modId 模块ID
   * @param status 状态
   * @return 权限点列表
   */
  List<Permission> getSystemPermissionsByModule(Long modId, Integer status);

  /**
   * 删除系统权限
   *
   * @param id id
   * @return true 成功
   */
  Boolean removeSystemPermission(Long id);

  /**
   * 获取系统权限
   *
   * @param id 主键id
   * @return 系统权限
   */
  Permission getSystemPermission(Long id);

  /**
   * 修改系统权限状态
   * @param statusParam
   * @return
   */
  Boolean updateSystemPermissionStatus(StatusUpdateDTO statusParam);

  /**
   * 修改状态
   * @param statusParam
   * @return
   */
  Boolean updateStatus(StatusUpdateDTO statusParam);

  /**
   * 根据应用列表获取权限点
   * @param applicationIds
   * @param status
   * @return
   */
  List<Permission> getByApplications(List<Long> applicationIds, Integer status);
}
