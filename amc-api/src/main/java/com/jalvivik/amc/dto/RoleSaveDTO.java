/*
 * Holds the fields a client sends when saving a role; unlike the Role entity it has no system,
 * status, init-source or org-account field.
 */
package com.jalvivik.amc.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>角色保存对象</p>
 */
@Data
@ApiModel("角色保存对象")
public class RoleSaveDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("角色ID，为空时创建")
    private Long id;

    /**
     * May be left null, since the field is not marked required.
     */
    @ApiModelProperty("上级角色ID")
    private Long pid;

    @ApiModelProperty(value = "名称", required = true)
    private String name;

    @ApiModelProperty(value = "代码", required = true)
    private String code;

    @ApiModelProperty(value = "角色类型(10：系统管理员角色 20：业务系统角色)", required = true)
    private Integer type;

    @ApiModelProperty("介绍")
    private String introduce;
}
