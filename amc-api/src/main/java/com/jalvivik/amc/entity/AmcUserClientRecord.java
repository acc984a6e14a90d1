/*
 * Maps one row of amc_user_client_record, which ties a user to the client type, package name and
 * version they run, plus an application id. Setters return the object so they chain, and equality
 * also compares the BaseEntity fields.
 */
package com.jalvivik.amc.entity;

import com.jalvivik.mscore.base.entity.BaseEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * <p>
 * AmcUserClientRecord对象,用户客户端版本记录.
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("amc_user_client_record")
@ApiModel(value = "AmcUserClientRecord对象", description = "用户客户端版本记录")
@EqualsAndHashCode(callSuper = true)
public class AmcUserClientRecord extends BaseEntity
{

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("用户ID")
    private Long userId;

    /**
     * The column is type_ rather than the default name for this field, so renaming either side
     * breaks the mapping.
     */
    @TableField("type_")
    @ApiModelProperty("客户端类型")
    private String type;

    @ApiModelProperty("包名")
    private String packageName;

    @ApiModelProperty("客户端版本")
    private String clientVersion;

    @ApiModelProperty("应用ID")
    private Long applicationId;
}
