/*
 * Carries what a client sends to ask whether a newer version exists: its package name, client type
 * and current version. ClientVersionTest expects a blank or null value in any of the three to be
 * refused.
 */
package com.jalvivik.amc.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>客户端版本查询</p>
 */
@Data
@ApiModel("客户端版本查询")
public class ClientVersionQueryDto implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "包名", required = true)
    private String packageName;

    @ApiModelProperty(value = "客户端类型", required = true)
    private String type;

    @ApiModelProperty(value = "客户端版本", required = true)
    private String version;
}
