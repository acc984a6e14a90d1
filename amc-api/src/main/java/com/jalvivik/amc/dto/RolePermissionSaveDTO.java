/*
 * Save request for one role's authorisation, pairing the role id with the module ids and
 * permission ids to grant. Both lists are plain fields that may be null, and required on roleId is
 * Swagger documentation only, not a runtime check.
 */
package com.jalvivik.amc.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>角色权限保存对象</p>
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("角色权限保存对象")
public class RolePermissionSaveDTO implements Serializable {
    private static final long serialVersionUID = -1948544956112051984L;

    /**
     * 角色ID
     */
    @ApiModelProperty(value = "角色ID", required = true)
    private Long roleId;

    /**
     * 授权模块ID集合
     */
    @ApiModelProperty(value = "授权模块ID集合")
    private List<Long> moduleIds;

    /**
     * 授权权限ID集合
     */
    @ApiModelProperty(value = "授权权限ID集合")
    private List<Long> permissionIds;
}
