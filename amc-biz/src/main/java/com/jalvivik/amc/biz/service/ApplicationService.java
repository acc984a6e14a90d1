/*
 * Service contract for Application entities on top of the shared base service. Beyond the
 * inherited CRUD, it declares lookups keyed by code, system id, parent id and application type,
 * plus the relate and remove calls.
 */
package com.jalvivik.amc.biz.service;

import com.jalvivik.amc.entity.Application;
import com.jalvivik.mscore.base.service.JalvivikBaseService;

import java.util.List;

public interface ApplicationService extends JalvivikBaseService<Application> {
  Application getByCode(String code);

  List<Application> getAllBySystem(Long systemId, Integer type, Integer clientType);

  List<Application> getAllRelatedBySystem(Long id);

  List<Application> getAllUnRelatedBySystem(Long id);

  Boolean saveAllUnRelatedBySystem(Long id, Long pid);

  Boolean removeRelateApplication(Long id);

  List<Application> getByPid(Long id, boolean containSelf);
}
