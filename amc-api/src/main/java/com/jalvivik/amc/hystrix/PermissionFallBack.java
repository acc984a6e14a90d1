/*
 * Implements the permission API as a Spring component that answers each call with a constant. The
 * five list queries return a fresh empty list: by application, by application list, by module, and
 * the two system variants. getSystemPermission returns null, while delete and the two status
 * updates return false. No parameter is read, so filters such as status have no effect.
 */
package com.jalvivik.amc.hystrix;

import com.jalvivik.amc.api.PermissionApi;
import com.jalvivik.amc.dto.StatusUpdateDTO;
import com.jalvivik.amc.entity.Permission;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseFallback;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 权限相关服务降级处理类.
 */
@Component
public class PermissionFallBack extends JalvivikBaseFallback<Permission> implements PermissionApi {

    @Override
    public List<Permission> getByApplication(@RequestParam("applicationId") Long applicationId) {
        // Empty rather than null, so callers can iterate the result without a null check.
        return new ArrayList<>(0);
    }

    @Override
    public List<Permission> getByApplications(@RequestBody List<Long> applicationIds, @RequestParam(value = "status", required = false) Integer status) {
        return new ArrayList<>(0);
    }

    @Override
    public List<Permission> getByModule(@RequestParam("moduleId") Long moduleId) {
        return new ArrayList<>(0);
    }

    @Override
    public List<Permission> getSystemPermissionsByApplication(@RequestParam("applicationId") Long applicationId) {
        return new ArrayList<>(0);
    }

    @Override
    public List<Permission> getSystemPermissionsByModule(@RequestParam("moduleId") Long moduleId, @RequestParam(value = "status", required = false) Integer status) {
        return new ArrayList<>(0);
    }

    @Override
    public Boolean deleteSystemPermission(@RequestParam("id") Long id) {
        return false;
    }

    @Override
    public Permission getSystemPermission(@RequestParam("id") Long id) {
        // The only method in this class that returns null; callers must check the result before
        // use.
        return null;
    }

    @Override
    public Boolean updateSystemPermissionStatus(@RequestBody @Valid StatusUpdateDTO statusUpdate) {
        // Boxed false, so callers that unbox it get false rather than a NullPointerException.
        return false;
    }

    @Override
    public Boolean updateStatus(@RequestBody @Valid StatusUpdateDTO statusUpdate) {
        return false;
    }
}
