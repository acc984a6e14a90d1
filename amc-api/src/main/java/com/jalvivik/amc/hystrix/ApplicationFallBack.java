/*
 * Implements the application API as a Spring component that answers every method with a constant
 * and ignores all arguments. Single-object lookups give null, list queries give a fresh empty
 * list, and relation changes give false. Callers therefore see "nothing found" or "not done"
 * rather than an exception.
 */
package com.jalvivik.amc.hystrix;

import com.jalvivik.amc.api.ApplicationApi;
import com.jalvivik.amc.entity.Application;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseFallback;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 应用相关服务降级处理类.
 */
@Component
public class ApplicationFallBack extends JalvivikBaseFallback<Application> implements ApplicationApi {

    @Override
    public Application getByCode(@RequestParam("bizCode") String bizCode) {
        // Null rather than an empty Application, so callers must null-check the lookup result.
        return null;
    }

    @Override
    public List<Application> getAll() {
        // A new zero-capacity list on each call, so a caller that adds to it does not affect other
        // callers.
        return new ArrayList<>(0);
    }

    @Override
    public List<Application> getAllBySystem(@RequestParam(value = "systemId", required = true) Long systemId, @RequestParam(value = "type", required = false) Integer type,
                                            @RequestParam(value = "clientType", required = false) Integer clientType) {
        return new ArrayList<>(0);
    }

    @Override
    public List<Application> getAllRelatedBySystem(@RequestParam(value = "id", required = true) Long id) {
        return new ArrayList<>(0);
    }

    @Override
    public List<Application> getAllUnRelatedBySystem(@RequestParam(value = "id", required = true) Long id) {
        return new ArrayList<>(0);
    }

    @Override
    public Boolean relateApplication(@RequestParam(value = "id", required = true) Long id, @RequestParam(value = "pid", required = true) Long pid) {
        // Boxed false, not null, so callers that unbox the Boolean do not hit a
        // NullPointerException.
        return false;
    }

    @Override
    public Boolean removeRelateApplication(@RequestParam(value = "id", required = true) Long id) {
        return false;
    }

    @Override
    public List<Application> getByPid(@RequestParam("id") Long id, @RequestParam(value = "containSelf", required = false) boolean containSelf) {
        return new ArrayList<>(0);
    }
}
