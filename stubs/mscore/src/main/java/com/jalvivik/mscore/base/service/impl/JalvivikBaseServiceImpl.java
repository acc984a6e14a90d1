/*
 * Stand-in for the maker's com.jalvivik.mscore framework, which no registry serves:
 * a small replacement holding only the members AMC calls.
 */
package com.jalvivik.mscore.base.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.jalvivik.mscore.base.service.JalvivikBaseService;
import com.jalvivik.mscore.exception.BizException;
import com.jalvivik.mscore.page.Pageable;

import java.io.Serializable;
import java.util.List;

public class JalvivikBaseServiceImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> implements JalvivikBaseService<T> {

    /**
     * Throws {@link BizException} with the message when a row other than {@code id} holds every
     * one of the given column values.
     */
    protected void validateExists(Serializable id, List<String> fields, List<Object> values, String message) {
        QueryWrapper<T> wrapper = new QueryWrapper<>();
        for (int i = 0; i < fields.size(); i++) {
            wrapper.eq(fields.get(i), values.get(i));
        }
        if (id != null) {
            wrapper.ne("id", id);
        }
        if (baseMapper.selectCount(wrapper) > 0) {
            throw new BizException(message);
        }
    }

    protected Page<T> getPage(Pageable pageable) {
        return new Page<>(pageable.getPageNum(), pageable.getPageSize());
    }
}
