/*
 * Maps one row of amc_role; roles belong to a system and an org account and form a tree through
 * pid. Setters chain.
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
 * Role对象,角色信息.
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("amc_role")
@ApiModel(value = "Role对象", description = "角色信息")
@EqualsAndHashCode(callSuper = true)
public class Role extends BaseEntity
{

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("所属系统ID")
    private Long systemId;

    /**
     * AmcInitTest expects 0, not null, on the copy of a top-level role.
     */
    @ApiModelProperty("上级角色ID")
    private Long pid;

    @ApiModelProperty("代码")
    private String code;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("角色类型(10：系统管理员角色 20：业务系统角色)")
    private Integer type;

    @ApiModelProperty("状态")
    private Integer status;

    @ApiModelProperty("介绍")
    private String introduce;

    /**
     * On a copied role, the id of the template role it came from; AmcInitTest pairs copies with
     * originals by it.
     */
    @ApiModelProperty("初始化来源ID")
    private Long initId;

    @ApiModelProperty("组织账号ID")
    private Long orgAccountId;
}
