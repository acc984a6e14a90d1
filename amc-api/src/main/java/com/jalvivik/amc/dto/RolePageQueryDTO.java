/*
 * Request for one page of roles: Pageable supplies the paging fields and this class adds the
 * filters. Status and type are primitive ints, so an omitted value arrives as 0 and cannot be told
 * apart from an explicit 0.
 */
package com.jalvivik.amc.dto;

import com.jalvivik.mscore.page.Pageable;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>角色分页查询</p>
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("角色分页查询")
public class RolePageQueryDTO extends Pageable implements Serializable {
    /**
     * A fixed serial version keeps earlier serialized forms readable after recompiling.
     */
    private static final long serialVersionUID = 8435644089988652778L;

    /**
     * 关键词（名称、代码）
     */
    @ApiModelProperty("关键词（名称、代码）")
    private String keywords;

    /**
     * 系统ID
     */
    @ApiModelProperty(value = "系统ID", required = true)
    private Long systemId;

    /**
     * 状态
     */
    @ApiModelProperty("状态")
    private int status;

    /**
     * 类型
     */
    @ApiModelProperty("类型")
    private int type;
}
