package com.jalvivik.amc.biz.service;

/**
 * AMC初始化数据
 */
public interface AmcInitService {
    /**
     * 初始化AMC数据
     *
     * @param fromOrgAccountId 源组织ID
     * @param toOrgAccountId   目标组织ID
     * @return 是否成功
     */
    boolean saveInitData(Long fromOrgAccountId, Long toOrgAccountId);
}
