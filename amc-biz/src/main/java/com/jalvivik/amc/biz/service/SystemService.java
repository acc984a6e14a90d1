/*
 * Service contract for System entities: a list of all systems and the temporary org account id
 * tied to a system org.
 */
package com.jalvivik.amc.biz.service;

import com.jalvivik.mscore.base.service.JalvivikBaseService;

import java.util.List;

public interface SystemService extends JalvivikBaseService<com.jalvivik.amc.entity.System> {
  /**
   * 查询所有存在的系统
   *
   * @return
   */
  List<com.jalvivik.amc.entity.System> getAll();

  /**
   * 获取系统关联的临时组织id
   * @return
   */
  Long getSystemTempOrgAccountId(Long systemOrgId);
}
