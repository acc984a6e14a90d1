/*
 * Records the client version the current account reports for a package and type. After checking
 * the three input fields, it loads the newest version row of any state for that package and type.
 * It then updates the version on the newest existing user record. If no record exists, it inserts
 * one with a fresh IdWorker id and, when a version row was found, that row's application id.
 */
package com.jalvivik.amc.biz.service.impl;

import com.jalvivik.amc.biz.mapper.AmcUserClientRecordMapper;
import com.jalvivik.amc.biz.service.AmcClientVersionService;
import com.jalvivik.amc.biz.service.AmcUserClientRecordService;
import com.jalvivik.amc.dto.ClientVersionQueryDto;
import com.jalvivik.amc.entity.AmcClientVersion;
import com.jalvivik.amc.entity.AmcUserClientRecord;
import com.jalvivik.mscore.base.service.impl.JalvivikBaseServiceImpl;
import com.jalvivik.mscore.context.RequestContextHolder;
import com.jalvivik.mscore.exception.BizException;
import com.jalvivik.mscore.util.StringUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmcUserClientRecordServiceImpl extends JalvivikBaseServiceImpl<AmcUserClientRecordMapper, AmcUserClientRecord> implements AmcUserClientRecordService {
    @Autowired
    AmcClientVersionService amcClientVersionService;

    @Override
    public boolean updateUserClientVersion(ClientVersionQueryDto clientVersion) {
        // 参数合法性校验
        if (StringUtil.isBlank(clientVersion.getPackageName()) ||
                StringUtil.isBlank(clientVersion.getType()) ||
                StringUtil.isBlank(clientVersion.getVersion())
        ) {
            // Each of package name, type and version must be non-blank, or no lookup or write
            // happens.
            throw new BizException("无效参数");
        }
        // 获取当前用户ID
        Long accountId = RequestContextHolder.getAccountId();
        // 根据包名和类型查询最新版本
        AmcClientVersion amcClientVersion = amcClientVersionService.getClientVersionByPackageAndType(clientVersion.getPackageName(), clientVersion.getType());
        // 根据包名和类型以及用户ID查询当前版本
        QueryWrapper<AmcUserClientRecord> oldQueryWrapper = new QueryWrapper<>();
        // Only the newest record is read, should there be more than one.
        oldQueryWrapper
                .eq("type_", clientVersion.getType())
                .eq("package_name", clientVersion.getPackageName())
                .eq("user_id", accountId)
                .orderByDesc("create_time")
                .last("LIMIT 1");
        // Without LIMIT 1, selectOne would throw when the account has several records for this
        // package and type.
        AmcUserClientRecord oldClientRecord = baseMapper.selectOne(oldQueryWrapper);
        if (oldClientRecord != null) {
            oldClientRecord.setClientVersion(clientVersion.getVersion());
            // Only the version changes on this path; the application id set at creation stays as
            // it was, and the version row loaded above goes unused.
            updateById(oldClientRecord);
        } else {
            // 如果不存在直接创建
            AmcUserClientRecord amcUserClientRecord = new AmcUserClientRecord();
            amcUserClientRecord.setUserId(accountId);
            amcUserClientRecord.setType(clientVersion.getType());
            amcUserClientRecord.setPackageName(clientVersion.getPackageName());
            amcUserClientRecord.setClientVersion(clientVersion.getVersion());
            // The id is assigned here before save, so the inserted row carries an IdWorker
            // snowflake id.
            amcUserClientRecord.setId(IdWorker.getId());
            // A package with no version row yet still gets a record, just without an application
            // id.
            if (amcClientVersion != null) {
                amcUserClientRecord.setApplicationId(amcClientVersion.getApplicationId());
            }
            save(amcUserClientRecord);
        }
        // Returns true on every path past validation; the results of updateById and save are not
        // inspected.
        return true;
    }
}
