/*
 * MyBatis-Plus mapper for RolePermission rows that adds a list query keyed by org account id.
 */
package com.jalvivik.amc.biz.mapper;

import com.jalvivik.amc.entity.RolePermission;
import com.baomidou.mybatisplus.annotation.SqlParser;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface RolePermissionMapper extends BaseMapper<RolePermission> {
  /**
   * filter = true makes MyBatis-Plus skip its SQL parser processing for this statement, so the
   * statement runs as written.
   */
  @SqlParser(filter = true)
  List<RolePermission> selectByOrgAccount(@Param("orgAccountId") Long orgAccountId);
}
