/*
 * MyBatis-Plus mapper for AmcClientVersion rows, using only inherited BaseMapper operations.
 */
package com.jalvivik.amc.biz.mapper;

import com.jalvivik.amc.entity.AmcClientVersion;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface AmcClientVersionMapper extends BaseMapper<AmcClientVersion> {
}
