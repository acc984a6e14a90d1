/*
 * MyBatis-Plus mapper for Role rows that adds a list query keyed by org account id.
 */
package com.jalvivik.amc.biz.mapper;

import com.jalvivik.amc.entity.Role;
import com.baomidou.mybatisplus.annotation.SqlParser;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface RoleMapper extends BaseMapper<Role> {
    /**
     * filter = true makes MyBatis-Plus skip its SQL parser processing for this statement, so it
     * runs as written.
     */
    @SqlParser(filter = true)
    List<Role> selectByOrgAccount(@Param("orgAccountId") Long orgAccountId);
}
