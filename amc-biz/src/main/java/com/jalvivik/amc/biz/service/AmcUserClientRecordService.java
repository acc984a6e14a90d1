/*
 * Service contract for per-user client records, which store the client version the current account
 * reports for a package and type.
 */
package com.jalvivik.amc.biz.service;

import com.jalvivik.amc.dto.ClientVersionQueryDto;
import com.jalvivik.amc.entity.AmcUserClientRecord;
import com.jalvivik.mscore.base.service.JalvivikBaseService;

public interface AmcUserClientRecordService extends JalvivikBaseService<AmcUserClientRecord> {
    boolean updateUserClientVersion(ClientVersionQueryDto clientVersion);
}
