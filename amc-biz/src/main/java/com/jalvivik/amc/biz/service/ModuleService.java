/*
 * Service contract for modules. It covers status updates, lookups by one application or a list of
 * them, system-module variants, and getAllByOrgAccount. AmcInitServiceImpl calls
 * getAllByOrgAccount to map modules already copied into a target org account back to their source
 * ids through initId.
 */
package com.jalvivik.amc.biz.service;

import com.jalvivik.amc.dto.StatusUpdateDTO;
import com.jalvivik.amc.entity.Module;
import com.jalvivik.mscore.base.service.JalvivikBaseService;
import com.jalvivik.mscore.base.service.JalvivikInitService;

import java.util.List;

/**
 * Module service; JalvivikInitService adds the getNewsFrom lookup that the org account copy uses.
 */
public interface ModuleService extends JalvivikBaseService<Module>, JalvivikInitService<Module> {
  List<Module> getByApplication(Long applicationId, Integer status);

  Boolean removeSystemModule(Long id);

  Module getSystemModule(Long moduleId);

  Boolean updateSystemMenuStatus(StatusUpdateDTO statusParam);

  Boolean updateStatus(StatusUpdateDTO statusParam);

  List<Module> getByApplications(List<Long> applicationIds, Integer status);

  /**
   * 根据组织ID获取所有模块
   * @param orgAccountId
   * @return
   */
  List<Module> getAllByOrgAccount(Long orgAccountId);
}
