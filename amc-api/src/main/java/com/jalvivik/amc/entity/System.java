/*
 * Maps one row of amc_system, a platform system with code, name, type and a default template org
 * account. Because the class is named System, any class that imports it or sits in its package,
 * such as AmcTestBase, must write java.lang.System in full to reach the JDK class.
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
 * System对象,平台系统.
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("amc_system")
@ApiModel(value = "System对象", description = "平台系统")
@EqualsAndHashCode(callSuper = true)
public class System extends BaseEntity
{

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("代码")
    private String code;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("系统类型(10：平台应用 20：业务子系统)")
    private Integer type;

    @ApiModelProperty("默认模板组织账号ID")
    private Long defaultOrgAccountId;
}
