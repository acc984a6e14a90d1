/*
 * MyBatis-Plus mapper for Application rows, using only inherited BaseMapper operations.
 */
package com.jalvivik.amc.biz.mapper;

import com.jalvivik.amc.entity.Application;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface ApplicationMapper extends BaseMapper<Application> {
}
