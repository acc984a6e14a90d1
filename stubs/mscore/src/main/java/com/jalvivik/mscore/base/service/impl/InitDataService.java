/*
 * Stand-in for the maker's com.jalvivik.mscore framework, which no registry serves:
 * a small replacement holding only the members AMC calls.
 */
package com.jalvivik.mscore.base.service.impl;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.PropertyAccessorFactory;

/**
 * Compares a template org account's rows with a target org account's copies of them, which hold
 * the template row's id as their {@code initId}.
 */
public class InitDataService<T> {

    /**
     * The source rows that no target row holds as its {@code initId}.
     */
    public List<T> compareAndGetNews(List<T> inits, List<T> olds, Long toOrgAccountId) {
        Set<Object> copied = olds.stream().map(o -> property(o, "initId")).collect(Collectors.toSet());
        return inits.stream().filter(i -> !copied.contains(property(i, "id"))).collect(Collectors.toList());
    }

    private static Object property(Object row, String name) {
        return PropertyAccessorFactory.forBeanPropertyAccess(row).getPropertyValue(name);
    }
}
