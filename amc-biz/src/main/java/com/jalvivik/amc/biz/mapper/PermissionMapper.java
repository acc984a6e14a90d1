/*
 * MyBatis-Plus mapper for Permission rows that adds a list query keyed by org account id.
 */
package com.jalvivik.amc.biz.mapper;

import com.jalvivik.amc.entity.Permission;
import com.baomidou.mybatisplus.annotation.SqlParser;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PermissionMapper extends BaseMapper<Permission> {
    /**
     * filter = true makes MyBatis-Plus skip its SQL parser processing for this statement, so it
     * runs as written.
     */
    @SqlParser(filter = true)
    List<Permission> selectByOrgAccount(@Param("orgAccountId") Long orgAccountId);
}
