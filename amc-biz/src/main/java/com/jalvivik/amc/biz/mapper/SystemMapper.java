/*
 * MyBatis-Plus mapper for the System entity; the entity is named in full because its simple name
 * clashes with java.lang.System.
 */
package com.jalvivik.amc.biz.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface SystemMapper extends BaseMapper<com.jalvivik.amc.entity.System> {
}
