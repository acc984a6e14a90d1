/*
 * Unpaged role filter; status is a primitive int that defaults to 0 when omitted, while systemId
 * is a Long that stays null.
 */
package com.jalvivik.amc.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>角色查询</p>
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("角色查询")
public class RoleQueryDTO implements Serializable {
    private static final long serialVersionUID = 7363485068738464410L;

    /**
     * 状态
     */
    @ApiModelProperty("状态")
    private int status;

    /**
     * 系统ID
     */
    @ApiModelProperty("系统ID")
    private Long systemId;
}
