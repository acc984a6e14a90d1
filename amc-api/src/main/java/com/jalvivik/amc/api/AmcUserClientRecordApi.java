/*
 * Feign client for user client-version records on JALVIVIK-AMC, adding one call to those inherited
 * from JalvivikBaseApi typed to AmcUserClientRecord; AmcUserClientRecordFallBack answers when a
 * call fails.
 */
package com.jalvivik.amc.api;

import com.jalvivik.amc.dto.ClientVersionQueryDto;
import com.jalvivik.amc.entity.AmcUserClientRecord;
import com.jalvivik.amc.hystrix.AmcUserClientRecordFallBack;
import com.jalvivik.mscore.base.controller.JalvivikBaseApi;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Api(tags = "amc_user_client_record:用户客户端版本记录")
@FeignClient(value = "JALVIVIK-AMC", fallback = AmcUserClientRecordFallBack.class,path = AmcUserClientRecordApi._PATH)
public interface AmcUserClientRecordApi extends JalvivikBaseApi<AmcUserClientRecord>{
    public static final String _PATH = "/userClientRecord";

    /**
     * Posts the same ClientVersionQueryDto that AmcClientVersionApi.checkVersion takes, as a JSON
     * body, to /userClientRecord/updateUserClientVersion; the boolean reports the outcome, or
     * comes from the fallback when the call fails.
     */
    @ApiOperation(value = "1.9.创建或更新用户目前使用的客户端版本")
    @RequestMapping(value = "/updateUserClientVersion", method = RequestMethod.POST)
    public boolean updateUserClientVersion(@Valid @RequestBody ClientVersionQueryDto clientVersionQueryDto);

}
