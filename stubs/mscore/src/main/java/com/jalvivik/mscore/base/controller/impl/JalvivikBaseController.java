/*
 * Stand-in for the maker's com.jalvivik.mscore framework, which no registry serves:
 * a small replacement holding only the members AMC calls.
 */
package com.jalvivik.mscore.base.controller.impl;

import com.jalvivik.mscore.base.controller.JalvivikBaseApi;
import com.jalvivik.mscore.base.service.JalvivikBaseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;

public class JalvivikBaseController<S extends JalvivikBaseService<T>, T> implements JalvivikBaseApi<T> {

    @Autowired
    protected S baseService;

    @Override
    public Boolean save(@RequestBody T entity) {
        return baseService.saveOrUpdate(entity);
    }
}
