/*
 * Handles module reads, deletes and status changes under /module, forwarding every call to the
 * service inherited from the base controller. Lookups filter by one application id, or by a list
 * of ids sent in the body, each with an optional status. The system-menu handlers map onto the
 * service's system-module methods.
 */
package com.jalvivik.amc.biz.controller;

import com.jalvivik.amc.api.ModuleApi;
import com.jalvivik.amc.biz.service.ModuleService;
import com.jalvivik.amc.dto.StatusUpdateDTO;
import com.jalvivik.amc.entity.Module;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseController;

import java.util.List;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/module")
public class ModuleController extends JalvivikBaseController<ModuleService, Module> implements
                                                                                   ModuleApi {

    /**
     * status is optional and reaches the service as null when the request leaves it out.
     */
    public List<Module> getByApplication(@RequestParam("applicationId") Long applicationId, @RequestParam(value = "status", required = false) Integer status) {
        return baseService.getByApplication(applicationId, status);
    }

    public List<Module> getByApplications(@RequestBody List<Long> applicationIds, @RequestParam(value = "status", required = false) Integer status) {
        return baseService.getByApplications(applicationIds, status);
    }

    /**
     * Deletes through the service's removeSystemModule with the required id.
     */
    public Boolean deleteSystemMenu(@RequestParam("id") Long id) {
        return baseService.removeSystemModule(id);
    }

    public Module getSystemMenu(@RequestParam("id") Long id) {
        return baseService.getSystemModule(id);
    }

    /**
     * Two status updates take the same validated DTO but call different service methods: this one
     * calls updateSystemMenuStatus and the next calls updateStatus.
     */
    @Override
    public Boolean updateSystemMenuStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return baseService.updateSystemMenuStatus(statusUpdate);
    }

    public Boolean updateStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return baseService.updateStatus(statusUpdate);
    }
}
