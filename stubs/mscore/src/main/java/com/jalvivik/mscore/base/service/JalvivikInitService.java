/*
 * Stand-in for the maker's com.jalvivik.mscore framework, which no registry serves:
 * a small replacement holding only the members AMC calls.
 */
package com.jalvivik.mscore.base.service;

import java.util.List;

/**
 * Data that is copied from a template org account into another one.
 */
public interface JalvivikInitService<T> {
    /**
     * The rows of the source org account that the target org account holds no copy of yet.
     */
    List<T> getNewsFrom(Long fromOrgAccountId, Long toOrgAccountId);
}
