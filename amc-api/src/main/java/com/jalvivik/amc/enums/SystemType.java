/*
 * Separates platform applications (10) from business subsystems (20), each with a display name,
 * and converts codes and names back to constants.
 */
package com.jalvivik.amc.enums;

import com.jalvivik.mscore.exception.BizException;

import java.util.Objects;

/**
 * <p>
 * 平台应用类型
 * </p>
 *
 */
public enum SystemType
{
    /**
     * 平台应用
     */
    PLATFORM_SYSTEM(10, "平台应用"),
    /**
     * 业务子系统
     */
    BIZ_SYSTEM(20, "业务子系统"),
    ;

    private int code;
    private String name;

    SystemType(int code, String name)
    {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns the first constant whose code equals the argument, e.g. 20 gives BIZ_SYSTEM; any
     * other code throws BizException.
     */
    public static SystemType valueOfCode(int code)
    {
        for (SystemType value : SystemType.values())
        {
            if (Objects.equals(code, value.code))
            {
                return value;
            }
        }
        throw new BizException("不可识别的应用类型代码");
    }

    /**
     * Exact comparison with the two Chinese display names; unmatched or null input throws
     * BizException.
     */
    public static SystemType valueOfName(String name)
    {
        for (SystemType value : SystemType.values())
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

    public void setCode(int code)
    {
        this.code = code;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Setting the name on the shared constant changes which string valueOfName accepts for it.
     */
    public void setName(String name)
    {
        this.name = name;
    }
}
