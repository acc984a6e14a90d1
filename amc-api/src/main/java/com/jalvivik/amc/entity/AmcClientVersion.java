/*
 * Holds one client-app version record, mapped by MyBatis-Plus to the amc_client_version table.
 * Fields marked with @TableField are bound to their underscored column names, and the unmarked
 * ones rely on the default camel-to-underscore mapping. The string constants restate those column
 * names for building column-based query conditions. Lombok generates toString and an
 * equals/hashCode that also covers the BaseEntity fields, while the getters and chaining setters
 * are written by hand.
 */
package com.jalvivik.amc.entity;

import com.jalvivik.mscore.base.entity.BaseEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * <p>
 * 客户端app版本表
 * </p>
 */
@ToString
@EqualsAndHashCode(callSuper = true)
@TableName("amc_client_version")
@ApiModel(value = "AmcClientVersion对象", description = "")
public class AmcClientVersion extends BaseEntity {

    /**
     * Fixed serial version; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Has no annotations, so it binds to the application_id column only through the default
     * camel-to-underscore mapping, which matches APPLICATION_ID below.
     */
    private Long applicationId;
    /**
     * 客户端类型
     */
    @TableField("type_")
    @ApiModelProperty(value = "客户端类型")
    private String type;

    /**
     * 包名，根据不同客户端类型定义，如Android为com.amc.xxx这种格式
     */
    @ApiModelProperty(value = "包名，根据不同客户端类型定义，如Android为com.amc.xxx这种格式")
    private String packageName;

    /**
     * 客户端版本，根据不同客户端类型定义，如Android为1.0.0这种格式
     */
    @ApiModelProperty(value = "客户端版本，根据不同客户端类型定义，如Android为1.0.0这种格式")
    private String clientVersion;

    /**
     * 最小支持版本
     */
    @ApiModelProperty(value = "最小支持版本")
    private String minimumVersion;

    /**
     * 客户端安装包下载地址，安装包一般是放在ftp服务器上
     */
    @TableField("url_")
    @ApiModelProperty(value = "客户端安装包下载地址，安装包一般是放在ftp服务器上")
    private String url;

    /**
     * 客户端安装包下载地址2，这个地址用于存放流式下载地址，可以支持断点续传模式
     */
    @TableField("url2_")
    @ApiModelProperty(value = "客户端安装包下载地址2，这个地址用于存放流式下载地址，可以支持断点续传模式")
    private String url2;

    /**
     * 客户端安装包下载地址3，存放客户端商城下载地址，一般采用json格式存放，如[{“channe”l:”huawei”,”url”:”https://xx.xx.xx”},{“channe”l:”oppo”,”url”:”https://xx.xx.xx”}]
     */
    @TableField("url3_")
    @ApiModelProperty(value = "客户端安装包下载地址3，存放客户端商城下载地址，一般采用json格式存放，如[{“channe”l:”huawei”,”url”:”https://xx.xx.xx”},{“channe”l:”oppo”,”url”:”https://xx.xx.xx”}]")
    private String url3;

    /**
     * 客户端更新说明
     */
    @TableField("message_")
    @ApiModelProperty(value = "客户端更新说明")
    private String message;

    /**
     * 是否强制更新
     */
    @ApiModelProperty(value = "是否强制更新")
    private Boolean isForce;

    /**
     * 安装包大小，单位kb
     */
    @TableField("size_")
    @ApiModelProperty(value = "安装包大小，单位kb")
    private Integer size;

    /**
     * 安装包签名
     */
    @TableField("md5_")
    @ApiModelProperty(value = "安装包签名")
    private String md5;

    /**
     * 版本状态，-10停用 10正式版本 20预发布版本 说明：“预发布版本”说明，只有当前需要提前让部分用户升级到新版本时才会采用这个状态，并且“预发布版本”一个应用只会有一个，当全部用户升级完成后需要将状态修改为“正式版本”
     */
    @TableField("state_")
    @ApiModelProperty(value = "版本状态，-10停用 10正式版本 20预发布版本 说明：“预发布版本”说明，只有当前需要提前让部分用户升级到新版本时才会采用这个状态，并且“预发布版本”一个应用只会有一个，当全部用户升级完成后需要将状态修改为“正式版本”")
    private Integer state;


    /**
     * Column name constants for query conditions; each matches the column its field is bound to,
     * and no field declared in this class maps to id_. Renaming a column means changing both the
     * annotation and the constant.
     */
    public static final String ID_ = "id_";

    public static final String APPLICATION_ID = "application_id";

    public static final String TYPE_ = "type_";

    public static final String PACKAGE_NAME = "package_name";

    public static final String CLIENT_VERSION = "client_version";

    public static final String MINIMUM_VERSION = "minimum_version";

    public static final String URL_ = "url_";

    public static final String URL2_ = "url2_";

    public static final String URL3_ = "url3_";

    public static final String MESSAGE_ = "message_";

    /**
     * isForce and the other unannotated fields get their column names from default mapping, so
     * renaming such a field changes its column while this constant stays the same.
     */
    public static final String IS_FORCE = "is_force";

    public static final String SIZE_ = "size_";

    public static final String MD5_ = "md5_";

    public static final String STATE_ = "state_";

    /**
     * Getters return the fields as stored, so any of them may yield null when the column was empty
     * or the value was never set.
     */
    public Long getApplicationId() {
        return applicationId;
    }

    public String getType() {
        return type;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getMinimumVersion() {
        return minimumVersion;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl2() {
        return url2;
    }

    public String getUrl3() {
        return url3;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns a boxed Boolean; unboxing a null result in a condition such as if (v.getIsForce())
     * throws NullPointerException.
     */
    public Boolean getIsForce() {
        return isForce;
    }

    public Integer getSize() {
        return size;
    }

    public String getMd5() {
        return md5;
    }

    public Integer getState() {
        return state;
    }

    /**
     * Setters return this so a record can be built in one chain, e.g. new
     * AmcClientVersion().setApplicationId(1L).setState(10), and none of them validates its value.
     */
    public AmcClientVersion setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
        return this;
    }

    public AmcClientVersion setType(String type) {
        this.type = type;
        return this;
    }

    public AmcClientVersion setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public AmcClientVersion setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
        return this;
    }

    public AmcClientVersion setMinimumVersion(String minimumVersion) {
        this.minimumVersion = minimumVersion;
        return this;
    }

    public AmcClientVersion setUrl(String url) {
        this.url = url;
        return this;
    }

    public AmcClientVersion setUrl2(String url2) {
        this.url2 = url2;
        return this;
    }

    public AmcClientVersion setUrl3(String url3) {
        this.url3 = url3;
        return this;
    }

    public AmcClientVersion setMessage(String message) {
        this.message = message;
        return this;
    }

    public AmcClientVersion setIsForce(Boolean isForce) {
        this.isForce = isForce;
        return this;
    }

    public AmcClientVersion setSize(Integer size) {
        this.size = size;
        return this;
    }

    public AmcClientVersion setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    /**
     * Stores any Integer, including null or codes other than -10, 10 and 20; nothing here enforces
     * the single pre-release version per application described on the field.
     */
    public AmcClientVersion setState(Integer state) {
        this.state = state;
        return this;
    }
}
