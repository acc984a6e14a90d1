/*
 * Maps one row of amc_role_permission, a grant linking a role to a module and, for function
 * grants, to a permission in it. AmcInitTest expects granting one menu and one function to a role
 * to create two rows, both with that menu's id and only one carrying the permission id.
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
 * RolePermission对象,角色授权.
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("amc_role_permission")
@ApiModel(value = "RolePermission对象", description = "角色授权")
@EqualsAndHashCode(callSuper = true)
public class RolePermission extends BaseEntity
{

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("角色ID")
    private Long roleId;

    @ApiModelProperty("应用ID")
    private Long applicationId;

    @ApiModelProperty("模块ID")
    private Long moduleId;

    @ApiModelProperty("功能权限ID")
    private Long permissionId;

    @ApiModelProperty("授权类型(10：模块菜单授权 20：模块应用授权 30：模块功能授权)")
    private Integer type;

    @ApiModelProperty("初始化来源ID")
    private Long initId;

    @ApiModelProperty("组织账号ID")
    private Long orgAccountId;
}
