/*
 * Lists the supported terminal types, from PC (10) through the WeChat mini program (40), each with
 * an uppercase name, and maps codes and names back to constants.
 */
package com.jalvivik.amc.enums;

import com.jalvivik.mscore.exception.BizException;

import java.util.Objects;

/**
 * <p>
 * 终端类型
 * </p>
 *
 */
public enum ClientType
{
    /**
     * PC-Windows
     */
    PC(10, "PC"),
    /**
     * Android
     */
    ANDROID(20, "ANDROID"),
    /**
     * IOS
     */
    IOS(21, "IOS"),
    /**
     * WEB-PC
     */
    WEB_PC(30, "WEB-PC"),
    /**
     * WEB-手机
     */
    WEB_PHONE(31, "WEB-PHONE"),
    /**
     * 微信小程序
     */
    WX_MINI(40, "WX-MINI")
    ;

    private int code;
    private String name;

    ClientType(int code, String name)
    {
        this.code = code;
        this.name = name;
    }

    /**
     * Only the six listed codes resolve; for example 21 gives IOS, while 22 throws BizException
     * even though it lies inside the mobile range 20-29.
     */
    public static ClientType valueOfCode(int code)
    {
        for (ClientType value : ClientType.values())
        {
            if (Objects.equals(code, value.code))
            {
                return value;
            }
        }
        throw new BizException("不可识别的终端类型代码");
    }

    /**
     * Names use hyphens, not the constant identifiers: "WEB-PC" resolves to WEB_PC, but "WEB_PC"
     * throws BizException.
     */
    public static ClientType valueOfName(String name)
    {
        for (ClientType value : ClientType.values())
        {
            if (Objects.equals(name, value.name))
            {
                return value;
            }
        }

        throw new BizException("不可识别的终端类型名称");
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
