/*
 * Stand-in for the maker's com.jalvivik.mscore framework, which no registry serves:
 * a small replacement holding only the members AMC calls.
 */
package com.jalvivik.mscore.base.controller.impl;

import com.jalvivik.mscore.base.controller.JalvivikBaseApi;

/**
 * Answers the inherited endpoint when the service cannot be reached: nothing was saved.
 */
public abstract class JalvivikBaseFallback<T> implements JalvivikBaseApi<T> {

    @Override
    public Boolean save(T entity) {
        return false;
    }
}
