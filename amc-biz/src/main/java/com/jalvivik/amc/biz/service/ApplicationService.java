package com.jalvivik.amc.biz.service;

import com.jalvivik.amc.entity.Application;
import com.jalvivik.mscore.base.service.JalvivikBaseService;

import java.util.List;

/**
 * Application queries scoped by system, parent id and code.
 */
public interface ApplicationService extends JalvivikBaseService<Application> {
  Application getByCode(String code);

  List<Application> getAllBySystem(Long systemId, Integer status, Integer type);

  List<Application> getAllRelatedBySystem(Long systemId);

  List<Application> getAllUnRelatedBySystem(Long systemId);

  Boolean saveAllUnRelatedBySystem(Long systemId, Long systemTempOrgAccountId);

  Boolean removeRelateApplication(Long applicationSystemId);

  List<Application> getByPid(Long pid, boolean includeCustom);
}
