/*
 * Distinguishes module menus (100) from application menus (200) and converts between these codes
 * or display names and the constants.
 */
package com.jalvivik.amc.enums;

import com.jalvivik.mscore.exception.BizException;

import java.util.Objects;

/**
 * <p>
 * 模块业务类型
 * </p>
 *
 */
public enum ModuleBizType
{
    /**
     * 模块菜单
     */
    MODULE(100, "模块菜单"),
    /**
     * 应用菜单
     */
    APP(200, "应用菜单"),
    ;

    private int code;
    private String name;

    ModuleBizType(int code, String name)
    {
        this.code = code;
        this.name = name;
    }

    /**
     * Linear scan over values(); Objects.equals boxes both ints, so the comparison is by value,
     * and codes other than 100 or 200 throw BizException.
     */
    public static ModuleBizType valueOfCode(int code)
    {
        for (ModuleBizType value : ModuleBizType.values())
        {
            if (Objects.equals(code, value.code))
            {
                return value;
            }
        }
        throw new BizException("不可识别的模块类型代码");
    }

    public static ModuleBizType valueOfName(String name)
    {
        for (ModuleBizType value : ModuleBizType.values())
        {
            if (Objects.equals(name, value.name))
            {
                return value;
            }
        }

        throw new BizException("不可识别的模块类型名称");
    }

    public int getCode()
    {
        return code;
    }

    /**
     * Mutates the single shared constant; afterwards valueOfCode finds this constant only by the
     * new code.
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
