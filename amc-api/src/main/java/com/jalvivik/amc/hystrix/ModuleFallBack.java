/*
 * Implements the module API as a Spring component that returns constants. The application-based
 * queries give empty lists, the single menu lookup gives null, and the delete and both status
 * updates give false. No argument is read, including the status filter and the id list.
 */
package com.jalvivik.amc.hystrix;

import com.jalvivik.amc.api.ModuleApi;
import com.jalvivik.amc.dto.StatusUpdateDTO;
import com.jalvivik.amc.entity.Module;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseFallback;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 模块相关服务降级处理类.
 */
@Component
public class ModuleFallBack extends JalvivikBaseFallback<Module> implements ModuleApi {

    @Override
    public List<Module> getByApplication(@RequestParam("applicationId") Long applicationId, @RequestParam(value = "status", required = false) Integer status) {
        return new ArrayList<>(0);
    }

    @Override
    public List<Module> getByApplications(@RequestBody List<Long> applicationIds, @RequestParam(value = "status", required = false) Integer status) {
        return new ArrayList<>(0);
    }

    @Override
    public Boolean deleteSystemMenu(@RequestParam("id") Long id) {
        return false;
    }

    @Override
    public Module getSystemMenu(@RequestParam("id") Long id) {
        // Callers must handle null here, unlike the list methods, which return an empty list.
        return null;
    }

    @Override
    public Boolean updateSystemMenuStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        // Boxed false; the status update DTO is not inspected, so the same result holds for any
        // input.
        return false;
    }

    @Override
    public Boolean updateStatus(@Valid @RequestBody StatusUpdateDTO statusUpdate) {
        return false;
    }
}
