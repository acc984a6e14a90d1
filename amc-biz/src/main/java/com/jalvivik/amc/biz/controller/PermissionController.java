/*
 * Serves permission queries, deletes and status changes under /permission, passing each request to
 * the service inherited from the base controller. Permissions can be fetched by application, by a
 * list of application ids in the body, or by module. Separate system-permission calls read, delete
 * or change the status of single entries. No state is kept here, and results are returned exactly
 * as the service produces them.
 */
package com.jalvivik.amc.biz.controller;

import com.jalvivik.amc.api.PermissionApi;
import com.jalvivik.amc.biz.service.PermissionService;
import com.jalvivik.amc.dto.StatusUpdateDTO;
import com.jalvivik.amc.entity.Permission;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseController;

import java.util.List;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/permission")
public class PermissionController extends JalvivikBaseController<PermissionService, Permission> implements
                                                                                         PermissionApi {

    /**
     * Unlike getByApplications, this lookup has no status filter and passes only the application
     * id.
     */
    public List<Permission> getByApplication(@RequestParam("applicationId") Long applicationId) {
        return baseService.getByApplication(applicationId);
    }

    public List<Permission> getByApplications(@RequestBody List<Long> applicationIds, @RequestParam(value = "status", required = false) Integer status) {
        return baseService.getByApplications(applicationIds, status);
    }

    public List<Permission> getByModule(@RequestParam("moduleId") Long moduleId) {
        return baseService.getByModule(moduleId);
    }

    @Override
    public List<Permission> getSystemPermissionsByApplication(@RequestParam("applicationId") Long applicationId) {
        return baseService.getSystemPermissionsByApplication(applicationId);
    }

    /**
     * moduleId is required while status may be omitted, in which case null reaches the service.
     */
    @Override
    public List<Permission> getSystemPermissionsByModule(@RequestParam("moduleId") Long moduleId,
                                                         @RequestParam(value = "status", required = false) Integer status) {
        return baseService.getSystemPermissionsByModule(moduleId, status);
    }

    @Override
    public Boolean deleteSystemPermission(@RequestParam("id") Long id) {
        return baseService.removeSystemPermission(id);
    }

    @Override
    public Permission getSystemPermission(@RequestParam("id") Long id) {
        return baseService.getSystemPermission(id);
    }

    /**
     * Both status updates accept the same validated StatusUpdateDTO; this one goes to
     * updateSystemPermissionStatus and the one below to the generic updateStatus.
     */
    @Override
    public Boolean updateSystemPermissionStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return baseService.updateSystemPermissionStatus(statusUpdate);
    }

    @Override
    public Boolean updateStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return baseService.updateStatus(statusUpdate);
    }
}
