/*
 * Maps one row of amc_module, a menu node that belongs to an application and an org account and
 * hangs under another module through pid. Setters chain, so tests build a module in one
 * expression.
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
 * Module对象,模块菜单.
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("amc_module")
@ApiModel(value = "Module对象", description = "模块菜单")
@EqualsAndHashCode(callSuper = true)
public class Module extends BaseEntity
{

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("所属应用ID")
    private Long applicationId;

    @ApiModelProperty("代码")
    private String code;

    @ApiModelProperty("名称")
    private String name;

    /**
     * ModuleTest expects only 100 and 200 to be accepted; for 200 the saved code becomes the
     * linked application's bizCode and that application becomes a child of this module's
     * application.
     */
    @ApiModelProperty("模块业务类型(100：模块菜单 200：应用菜单)")
    private Integer bizType;

    @ApiModelProperty("业务ID，应用菜单关联的应用ID")
    private Long bizId;

    @ApiModelProperty("状态")
    private Integer status;

    @ApiModelProperty("上级模块ID")
    private Long pid;

    @ApiModelProperty("排序")
    private Integer sort;

    /**
     * On a copy made by the init endpoint, AmcInitTest expects this to be the id of the template
     * module it came from.
     */
    @ApiModelProperty("初始化来源ID")
    private Long initId;

    @ApiModelProperty("组织账号ID")
    private Long orgAccountId;
}
