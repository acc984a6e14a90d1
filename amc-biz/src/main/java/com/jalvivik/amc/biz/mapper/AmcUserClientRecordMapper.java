/*
 * MyBatis-Plus mapper for AmcUserClientRecord rows, using only the inherited BaseMapper
 * operations.
 */
package com.jalvivik.amc.biz.mapper;

import com.jalvivik.amc.entity.AmcUserClientRecord;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface AmcUserClientRecordMapper extends BaseMapper<AmcUserClientRecord> {
}
