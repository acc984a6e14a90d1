/*
 * Stand-in for the maker's com.jalvivik.mscore framework, which no registry serves:
 * a small replacement holding only the members AMC calls.
 */
package com.jalvivik.mscore.base.controller;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The endpoint every API inherits under its own path.
 */
public interface JalvivikBaseApi<T> {
    /**
     * Creates the entity, or updates it when its id is already stored.
     */
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    Boolean save(@RequestBody T entity);
}
