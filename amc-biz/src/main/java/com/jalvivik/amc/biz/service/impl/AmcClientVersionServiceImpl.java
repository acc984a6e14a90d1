/*
 * Looks up stored client versions for a package and type and decides whether a caller should get
 * one. validateVersion first reads the newest pre-release row and returns null if the caller
 * already runs that version. Otherwise it returns the newest release row, but only when that row's
 * version string differs from the caller's. getClientVersionByPackageAndType returns the newest
 * row in any state. AmcUserClientRecordServiceImpl uses that row for the application id.
 */
package com.jalvivik.amc.biz.service.impl;

import com.jalvivik.amc.biz.mapper.AmcClientVersionMapper;
import com.jalvivik.amc.biz.service.AmcClientVersionService;
import com.jalvivik.amc.dto.ClientVersionQueryDto;
import com.jalvivik.amc.entity.AmcClientVersion;
import com.jalvivik.amc.enums.ClientVersionStatus;
import com.jalvivik.mscore.base.service.impl.JalvivikBaseServiceImpl;
import com.jalvivik.mscore.exception.BizException;
import com.jalvivik.mscore.util.StringUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class AmcClientVersionServiceImpl extends JalvivikBaseServiceImpl<AmcClientVersionMapper, AmcClientVersion> implements AmcClientVersionService {

    @Override
    public AmcClientVersion validateVersion(ClientVersionQueryDto clientVersion) {
        // 参数合法性校验
        if (StringUtil.isBlank(clientVersion.getPackageName()) ||
                StringUtil.isBlank(clientVersion.getType()) ||
                StringUtil.isBlank(clientVersion.getVersion())
        ) {
            // All three fields must be non-blank; a blank one fails here before any query runs.
            throw new BizException("无效参数");
        }
        // 根据包名和类型查询预发布源版本
        QueryWrapper<AmcClientVersion> preQueryWrapper = new QueryWrapper<>();
        preQueryWrapper
                .eq("type_", clientVersion.getType())
                .eq("package_name", clientVersion.getPackageName())
                .eq("state_", ClientVersionStatus.PRE_RELEASE.getStatus())
                .orderByDesc("create_time");
        List<AmcClientVersion> preList = baseMapper.selectList(preQueryWrapper);
        // Because of the create_time descending order, index 0 is the newest pre-release row; an
        // empty list gives null.
        AmcClientVersion preClientVersion = preList.isEmpty() ? null : preList.get(0);
        if (preClientVersion != null) {
            // 如果等预发布源版本相同时，不需要升级配置
            if (clientVersion.getVersion().equals(preClientVersion.getClientVersion())) {
                // A caller already on the pre-release gets null even when a release row exists.
                return null;
            }
        }
        // 根据包名和类型查询版本数据
        QueryWrapper<AmcClientVersion> queryWrapper = new QueryWrapper<>();
        queryWrapper
                .eq("type_", clientVersion.getType())
                .eq("package_name", clientVersion.getPackageName())
                .eq("state_", ClientVersionStatus.RELEASE.getStatus())
                .orderByDesc("create_time");
        List<AmcClientVersion> nowList = baseMapper.selectList(queryWrapper);
        // With no release row for this package and type there is nothing to offer.
        if (nowList.isEmpty()) {
            // 数据为空，则不需要升级配置
            return null;
        } else {
            AmcClientVersion nowClientVersion = nowList.get(0);
            // 如果版本相同，则返回为空
            if (clientVersion.getVersion().equals(nowClientVersion.getClientVersion())) {
                return null;
            } else {
                // Equality, not ordering, decides this. A caller reporting 1.2.0 against a newest
                // release of 1.1.0 still receives the 1.1.0 row.
                return nowClientVersion;
            }
        }
    }

    @Override
    public AmcClientVersion getClientVersionByPackageAndType(String packageName, String type) {
        // 根据包名和类型查询版本数据
        QueryWrapper<AmcClientVersion> queryWrapper = new QueryWrapper<>();
        queryWrapper
                .eq("type_", type)
                .eq("package_name", packageName)
                .orderByDesc("create_time");
        List<AmcClientVersion> list = baseMapper.selectList(queryWrapper);
        // This query has no state_ condition, so the newest row of any status, pre-release
        // included, is returned; it returns null when there are no rows.
        return list.isEmpty() ? null : list.get(0);
    }

}
