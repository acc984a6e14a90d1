/*
 * Pairs a row id with a new status for the status-update endpoints; the module and permission
 * tests get 10, 20 and 30 accepted and 99 refused.
 */
package com.jalvivik.amc.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>状态更新</p>
 */
@Data
@ApiModel("状态更新")
public class StatusUpdateDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID", required = true)
    private Long id;

    @ApiModelProperty(value = "状态", required = true)
    private Integer status;
}
