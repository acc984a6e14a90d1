/*
 * Names the three ways a role is granted access: module menu (10), module application (20) and
 * module function (30). Each constant carries a code and a Chinese name, and the static lookups
 * turn either back into a constant.
 */
package com.jalvivik.amc.enums;

import com.jalvivik.mscore.exception.BizException;

import java.util.Objects;

/**
 * <p>
 * 角色授权类型
 * </p>
 *
 */
public enum RolePermissionType
{
    /**
     * 角色模块菜单授权
     */
    MODULE(10, "角色模块菜单授权"),
    /**
     * 角色模块应用授权
     */
    APP(20, "角色模块应用授权"),
    /**
     * 角色模块功能授权
     */
    FUNCTION(30, "角色模块功能授权"),
    ;

    private int code;
    private String name;

    RolePermissionType(int code, String name)
    {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns the first constant with an equal code, e.g. 10 gives MODULE; unknown codes throw
     * BizException.
     */
    public static RolePermissionType valueOfCode(int code)
    {
        for (RolePermissionType value : RolePermissionType.values())
        {
            if (Objects.equals(code, value.code))
            {
                return value;
            }
        }
        throw new BizException("不可识别的角色授权类型代码");
    }

    /**
     * Exact, case-sensitive name match; null or unmatched names throw BizException.
     */
    public static RolePermissionType valueOfName(String name)
    {
        for (RolePermissionType value : RolePermissionType.values())
        {
            if (Objects.equals(name, value.name))
            {
                return value;
            }
        }

        throw new BizException("不可识别的角色授权类型名称");
    }

    public int getCode()
    {
        return code;
    }

    /**
     * Reassigns the code on the shared constant, which changes what valueOfCode returns for both
     * the old and the new code.
     */
    public void setCode(int code)
    {
        this.code = code;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
