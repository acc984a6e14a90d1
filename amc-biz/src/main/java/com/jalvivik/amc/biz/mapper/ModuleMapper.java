/*
 * MyBatis-Plus mapper for Module rows that adds a list query keyed by org account id.
 */
package com.jalvivik.amc.biz.mapper;

import com.jalvivik.amc.entity.Module;
import com.baomidou.mybatisplus.annotation.SqlParser;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ModuleMapper extends BaseMapper<Module> {
    /**
     * filter = true makes MyBatis-Plus skip its SQL parser processing for this statement, so it
     * runs as written.
     */
    @SqlParser(filter = true)
    List<Module> selectByOrgAccount(@Param("orgAccountId") Long orgAccountId);
}
