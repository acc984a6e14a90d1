/*
 * Separates system administrator roles (10) from business system roles (20) and maps stored codes
 * and display names to these constants.
 */
package com.jalvivik.amc.enums;

import com.jalvivik.mscore.exception.BizException;

import java.util.Objects;

/**
 * <p>
 * 角色类型
 * </p>
 *
 */
public enum RoleType
{
    /**
     * 系统管理员角色
     */
    ADMIN(10, "系统管理员角色"),
    /**
     * 业务系统角色
     */
    BIZ(20, "业务系统角色"),
    ;

    private int code;
    private String name;

    RoleType(int code, String name)
    {
        this.code = code;
        this.name = name;
    }

    /**
     * Walks values() in declaration order; 10 returns ADMIN, 20 returns BIZ, and any other code
     * throws BizException.
     */
    public static RoleType valueOfCode(int code)
    {
        for (RoleType value : RoleType.values())
        {
            if (Objects.equals(code, value.code))
            {
                return value;
            }
        }
        throw new BizException("不可识别的状态代码");
    }

    /**
     * Only the two exact Chinese display names resolve; anything else, including null, throws
     * BizException.
     */
    public static RoleType valueOfName(String name)
    {
        for (RoleType value : RoleType.values())
        {
            if (Objects.equals(name, value.name))
            {
                return value;
            }
        }

        throw new BizException("不可识别的状态名称");
    }

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Changes the name on the shared constant, so valueOfName then matches the new name and no
     * longer the old one.
     */
    public void setName(String name)
    {
        this.name = name;
    }
}
