/*
 * Enumerates the data lifecycle states draft (10), enabled (20) and disabled (30) with Chinese
 * display names, and resolves stored codes and names to constants.
 */
package com.jalvivik.amc.enums;

import com.jalvivik.mscore.exception.BizException;

import java.util.Objects;

/**
 * <p>
 * 数据状态
 * </p>
 *
 */
public enum DataStatus
{
    /**
     * 草稿
     */
    DRAFT(10, "草稿"),
    /**
     * 启用
     */
    ENABLE(20, "启用"),
    /**
     * 禁用
     */
    DISABLE(30, "禁用"),
    ;

    private int code;
    private String name;

    DataStatus(int code, String name)
    {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns the first constant whose code equals the argument, e.g. 30 gives DISABLE; an
     * unmatched code throws BizException rather than returning null.
     */
    public static DataStatus valueOfCode(int code)
    {
        for (DataStatus value : DataStatus.values())
        {
            if (Objects.equals(code, value.code))
            {
                return value;
            }
        }
        throw new BizException("不可识别的状态代码");
    }

    /**
     * Exact comparison against the Chinese display name; null never matches and so throws
     * BizException.
     */
    public static DataStatus valueOfName(String name)
    {
        for (DataStatus value : DataStatus.values())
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

    public void setName(String name)
    {
        this.name = name;
    }
}
