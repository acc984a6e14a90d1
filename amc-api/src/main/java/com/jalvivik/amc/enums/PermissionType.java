/*
 * Classifies permissions as module (10), function (20) or data (30) permissions, each with a
 * display name. Lookups from code or name throw BizException when nothing matches.
 */
package com.jalvivik.amc.enums;

import com.jalvivik.mscore.exception.BizException;

import java.util.Objects;

/**
 * <p>
 * 权限类型
 * </p>
 *
 */
public enum PermissionType
{
    /**
     * 模块权限
     */
    MODULE(10, "模块权限"),
    /**
     * 功能权限
     */
    FUNCTION(20, "功能权限"),
    /**
     * 数据权限
     */
    DATA(30, "数据权限"),
    ;

    private int code;
    private String name;

    PermissionType(int code, String name)
    {
        this.code = code;
        this.name = name;
    }

    /**
     * For example, 20 returns FUNCTION and 40 throws BizException.
     */
    public static PermissionType valueOfCode(int code)
    {
        for (PermissionType value : PermissionType.values())
        {
            if (Objects.equals(code, value.code))
            {
                return value;
            }
        }
        throw new BizException("不可识别的权限类型代码");
    }

    /**
     * The name must equal one of the three Chinese display names character for character.
     */
    public static PermissionType valueOfName(String name)
    {
        for (PermissionType value : PermissionType.values())
        {
            if (Objects.equals(name, value.name))
            {
                return value;
            }
        }

        throw new BizException("不可识别的权限类型名称");
    }

    public int getCode()
    {
        return code;
    }

    /**
     * setCode and setName alter the constant itself, so the change is visible to every user of
     * PermissionType and to both lookups.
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
