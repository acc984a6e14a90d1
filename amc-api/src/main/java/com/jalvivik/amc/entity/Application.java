/*
 * Maps one row of the amc_application table to an entity through MyBatis-Plus. It holds an
 * application's names, access credentials, grouping, type codes, start address and owning system
 * and parent ids. Lombok generates getters, setters that return this so calls can be chained, and
 * equals/hashCode that also compare the BaseEntity fields. The integer type fields carry codes
 * defined by the ApplicationType, ClientType and StartUrlType enums.
 */
package com.jalvivik.amc.entity;

import com.jalvivik.mscore.base.entity.BaseEntity;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * <p>
 * Application对象,应用信息.
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("amc_application")
@ApiModel(value = "Application对象", description = "应用信息")
@EqualsAndHashCode(callSuper = true)
public class Application extends BaseEntity
{

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("中文或字母，简称 6个汉字内")
    private String name;

    @ApiModelProperty("接入ID")
    private String accessId;

    @ApiModelProperty("接入密钥")
    private String accessSecret;

    @ApiModelProperty("代码")
    private String bizCode;

    @ApiModelProperty("应用全称")
    private String fullName;

    @ApiModelProperty("是否应用组")
    private Boolean applicationGroup;

    @ApiModelProperty("所属应用组ID")
    private Long groupApplicationId;

    /**
     * Decode with ApplicationType.valueOfCode, which throws BizException for any code other than
     * 100 or 200; passing a null value to its int parameter throws NullPointerException on
     * unboxing.
     */
    @ApiModelProperty("应用类型(100：入口应用 200：普通应用)")
    private Integer type;

    /**
     * ClientType defines only 10, 20, 21, 30, 31 and 40, so other codes inside the ranges above
     * make ClientType.valueOfCode throw BizException.
     */
    @ApiModelProperty("终端类型(10-19，PC端扩展; 20-29，手机移动端; 30-39，web应用; 40-69，第三方平台; 10：PC-Windwos; 20：安卓; 21：IOS; 30：Web-PC; 31：Web-手机; 40：微信小程序)")
    private Integer clientType;

    @ApiModelProperty("应用图标")
    private String logo;

    /**
     * Codes match StartUrlType: 100 is an http address and 200 is any other kind.
     */
    @ApiModelProperty("启动地址类型")
    private Integer startUrlType;

    @ApiModelProperty("启动地址")
    private String startUrl;

    @ApiModelProperty("所属平台系统ID")
    private Long systemId;

    @ApiModelProperty("所属应用ID")
    private Long pid;

    /**
     * Each constant spells the snake_case form of the field with the same camelCase name, for
     * example accessId becomes access_id.
     */
    public static final String NAME = "name";

    public static final String ACCESS_ID = "access_id";

    public static final String ACCESS_SECRET = "access_secret";

    public static final String BIZ_CODE = "biz_code";

    public static final String FULL_NAME = "full_name";

    public static final String APPLICATION_GROUP = "application_group";

    public static final String GROUP_APPLICATION_ID = "group_application_id";

    public static final String TYPE = "type";

    public static final String CLIENT_TYPE = "client_type";

    public static final String LOGO = "logo";

    public static final String START_URL_TYPE = "start_url_type";

    public static final String START_URL = "start_url";

    public static final String SYSTEM_ID = "system_id";

    public static final String PID = "pid";

}
