/*
 * Serves application lookups and parent links between applications under /application, with each
 * handler delegating straight to ApplicationService. Reads cover lookup by business code, the full
 * list, filtering by system, and related, unrelated or child applications. Two writes set or clear
 * a relation. The controller keeps no state beyond the injected service.
 */
package com.jalvivik.amc.biz.controller;

import com.jalvivik.amc.api.ApplicationApi;
import com.jalvivik.amc.biz.service.ApplicationService;
import com.jalvivik.amc.entity.Application;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseController;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/application")
public class ApplicationController extends JalvivikBaseController<ApplicationService, Application> implements
                                                                                                ApplicationApi {
    @Autowired
    private ApplicationService applicationService;

    @Override
    public Application getByCode(@RequestParam("bizCode") String bizCode) {
        return applicationService.getByCode(bizCode);
    }

    @Override
    public List<Application> getAll(){
        return applicationService.list();
    }

    /**
     * systemId is required; type and clientType are optional and reach the service as null when
     * omitted, so any filtering on them is left to the service.
     */
    @Override
    public List<Application> getAllBySystem(@RequestParam(value = "systemId",required = true) Long systemId,@RequestParam(value = "type",required = false) Integer type,@RequestParam(value = "clientType",required = false) Integer clientType) {
        return applicationService.getAllBySystem(systemId, type, clientType);
    }

    @Override
    public List<Application> getAllRelatedBySystem(@RequestParam(value = "id",required = true) Long id) {
        return applicationService.getAllRelatedBySystem(id);
    }

    @Override
    public List<Application> getAllUnRelatedBySystem(@RequestParam(value = "id",required = true) Long id) {
        return applicationService.getAllUnRelatedBySystem(id);
    }

    /**
     * Links application id to pid by calling saveAllUnRelatedBySystem; both ids are required.
     */
    @Override
    public Boolean relateApplication(@RequestParam(value = "id",required = true) Long id,@RequestParam(value = "pid",required = true) Long pid) {
        return applicationService.saveAllUnRelatedBySystem(id,pid);
    }

    @Override
    public Boolean removeRelateApplication(@RequestParam(value = "id",required = true) Long id) {
        return applicationService.removeRelateApplication(id);
    }

    /**
     * containSelf is optional but primitive, so Spring passes false when it is absent; the service
     * decides whether id itself is included.
     */
    @Override
    public List<Application> getByPid(@RequestParam("id") Long id, @RequestParam(value = "containSelf", required = false) boolean containSelf) {
        return applicationService.getByPid(id, containSelf);
    }
}
