/*
 * Maps one row of amc_permission, a right attached to a module; setters chain. PermissionTest
 * expects the stored applicationId to come from the module's application whatever the client
 * sends, new rows to start at status 20, and codes to be unique within one module.
 */
package com.jalvivik.amc.entity;

import com.jalvivik.mscore.base.entity.BaseEntity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * <p>
 * Permission对象,功能权限.
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("amc_permission")
@ApiModel(value = "Permission对象", description = "功能权限")
@EqualsAndHashCode(callSuper = true)
public class Permission extends BaseEntity
{

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("所属模块ID")
    private Long moduleId;

    @ApiModelProperty("所属应用ID")
    private Long applicationId;

    @ApiModelProperty("代码")
    private String code;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("权限类型(10：模块权限 20：功能权限 30：数据权限)")
    private Integer type;

    @ApiModelProperty("状态")
    private Integer status;

    /**
     * On a copy, the id of the template permission it came from.
     */
    @ApiModelProperty("初始化来源ID")
    private Long initId;

    @ApiModelProperty("组织账号ID")
    private Long orgAccountId;
}
