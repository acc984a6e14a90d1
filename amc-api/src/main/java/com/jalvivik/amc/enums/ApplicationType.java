/*
 * Defines the two application kinds, entry (code 100) and normal (code 200), each with a display
 * name, and converts stored codes or names back to a constant.
 */
package com.jalvivik.amc.enums;

import com.jalvivik.mscore.exception.BizException;

import java.util.Objects;

/**
 * <p>
 * 应用类型
 * </p>
 *
 */
public enum ApplicationType
{
    /**
     * 入口应用
     */
    ENTRY(100, "入口应用"),
    /**
     * 普通应用
     */
    NORMAL(200, "普通应用"),
    ;

    private int code;
    private String name;

    ApplicationType(int code, String name)
    {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans the constants in declaration order, so 200 gives NORMAL; any other code throws
     * BizException instead of returning null.
     */
    public static ApplicationType valueOfCode(int code)
    {
        for (ApplicationType value : ApplicationType.values())
        {
            if (Objects.equals(code, value.code))
            {
                return value;
            }
        }
        throw new BizException("不可识别的应用类型代码");
    }

    /**
     * Matches the display name exactly and case-sensitively; a null or unknown name throws
     * BizException.
     */
    public static ApplicationType valueOfName(String name)
    {
        for (ApplicationType value : ApplicationType.values())
        {
            if (Objects.equals(name, value.name))
            {
                return value;
            }
        }

        throw new BizException("不可识别的应用类型名称");
    }

    public int getCode()
    {
        return code;
    }

    /**
     * Changes the code on the shared constant, so later valueOfCode calls see the new value.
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
