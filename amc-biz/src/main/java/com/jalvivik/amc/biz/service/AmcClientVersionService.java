/*
 * Service contract for client versions. validateVersion decides whether a caller's reported
 * version should be offered a stored row. getClientVersionByPackageAndType returns the newest row
 * for a package and type.
 */
package com.jalvivik.amc.biz.service;

import com.jalvivik.amc.dto.ClientVersionQueryDto;
import com.jalvivik.amc.entity.AmcClientVersion;
import com.jalvivik.mscore.base.service.JalvivikBaseService;

public interface AmcClientVersionService extends JalvivikBaseService<AmcClientVersion> {
    /**
     * 校验版本
     * @param clientVersion
     * @return
     */
    AmcClientVersion validateVersion(ClientVersionQueryDto clientVersion);

    /**
     * 根据包名和类型获取客户端版本
     * @param packageName
     * @param type
     * @return
     */
    AmcClientVersion getClientVersionByPackageAndType(String packageName,String type);
}
