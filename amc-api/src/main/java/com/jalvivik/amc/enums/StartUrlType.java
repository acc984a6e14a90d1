/*
 * Tells whether an application's start address is an http address (100) or another kind (200), and
 * resolves stored codes and display names to these constants.
 */
package com.jalvivik.amc.enums;

import com.jalvivik.mscore.exception.BizException;

import java.util.Objects;

/**
 * <p>
 * 启动地址类型
 * </p>
 *
 */
public enum StartUrlType
{
    /**
     * http访问地址
     */
    HTTP_URL(100, "http访问地址"),
    /**
     * 其它
     */
    OTHER(200, "其它"),
    ;

    private int code;
    private String name;

    StartUrlType(int code, String name)
    {
        this.code = code;
        this.name = name;
    }

    /**
     * Codes are compared by value after boxing; e.g. 100 gives HTTP_URL, and codes other than 100
     * or 200 throw BizException.
     */
    public static StartUrlType valueOfCode(int code)
    {
        for (StartUrlType value : StartUrlType.values())
        {
            if (Objects.equals(code, value.code))
            {
                return value;
            }
        }
        throw new BizException("不可识别的启动地址类型代码");
    }

    /**
     * Matches the Chinese display name exactly; a null or unknown name throws BizException.
     */
    public static StartUrlType valueOfName(String name)
    {
        for (StartUrlType value : StartUrlType.values())
        {
            if (Objects.equals(name, value.name))
            {
                return value;
            }
        }

        throw new BizException("不可识别的启动地址类型名称");
    }

    public int getCode()
    {
        return code;
    }

    /**
     * Mutates the shared constant, so every later lookup by code sees the new value.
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
