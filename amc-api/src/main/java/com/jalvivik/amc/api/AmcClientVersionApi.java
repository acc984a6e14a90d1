package com.jalvivik.amc.api;

import com.jalvivik.amc.dto.ClientVersionQueryDto;
import com.jalvivik.amc.entity.AmcClientVersion;
import com.jalvivik.amc.hystrix.AmcClientVersionFallBack;
import com.jalvivik.mscore.base.controller.JalvivikBaseApi;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Feign client for the JALVIVIK-AMC service; when a call fails the fallback class answers instead,
 * so callers may get its value rather than an exception.
 */
@Api(tags = "amc_client_version:客户端版本")
@FeignClient(value = "JALVIVIK-AMC", fallback = AmcClientVersionFallBack.class,path = AmcClientVersionApi._PATH)
public interface AmcClientVersionApi extends JalvivikBaseApi<AmcClientVersion>{
    /**
     * Base path for every endpoint here; it must match the server-side controller mapping or all
     * calls miss.
     */
    public static final String _PATH = "/clientVersion";

    /**
     * Request body is validated with bean validation before sending, so an invalid query fails on
     * the client side.
     */
    @ApiOperation(value = "1.5.检查更新")
    @RequestMapping(value = "/checkVersion", method = RequestMethod.POST)
    public AmcClientVersion checkVersion(@Valid @RequestBody ClientVersionQueryDto queryDto);

}
