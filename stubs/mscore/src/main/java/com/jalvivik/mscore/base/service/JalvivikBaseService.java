/*
 * Stand-in for the maker's com.jalvivik.mscore framework, which no registry serves:
 * a small replacement holding only the members AMC calls.
 */
package com.jalvivik.mscore.base.service;

import com.baomidou.mybatisplus.extension.service.IService;

public interface JalvivikBaseService<T> extends IService<T> {
}
