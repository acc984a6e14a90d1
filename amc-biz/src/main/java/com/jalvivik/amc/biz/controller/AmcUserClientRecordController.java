/*
 * Records a user's client version under /userClientRecord. The validated DTO goes to the record
 * service, and its boolean result is returned as-is.
 */
package com.jalvivik.amc.biz.controller;

import com.jalvivik.amc.api.AmcUserClientRecordApi;
import com.jalvivik.amc.biz.service.AmcUserClientRecordService;
import com.jalvivik.amc.dto.ClientVersionQueryDto;
import com.jalvivik.amc.entity.AmcUserClientRecord;
import com.jalvivik.mscore.base.controller.impl.JalvivikBaseController;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 客户端版本控制器
 */
@RestController
@RequestMapping("/userClientRecord")
public class AmcUserClientRecordController extends JalvivikBaseController<AmcUserClientRecordService, AmcUserClientRecord> implements AmcUserClientRecordApi {

    @Autowired
    AmcUserClientRecordService amcUserClientRecordService;

    @Override
    public boolean updateUserClientVersion(@Valid ClientVersionQueryDto clientVersion) {
        return amcUserClientRecordService.updateUserClientVersion(clientVersion);
    }

}
