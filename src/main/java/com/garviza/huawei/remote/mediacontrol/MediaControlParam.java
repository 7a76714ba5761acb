/*
 * Base bean for media control requests: the action name, token, device ids, role and environment
 * setting, with getters and setters. Subclasses add view or call data and read these protected
 * fields directly. parseEnvType turns the setting text into an environment number.
 */
package com.garviza.huawei.remote.mediacontrol;

import java.io.Serializable;

public class MediaControlParam implements Serializable {

    /**
     * 具体的动作
     */
    protected String functionName;

    /**
     * 令牌
     */
    protected String accessId;

    /**
     * 第三方设备id
     */
    protected String thirdPartyDeviceId;

    /**
     * Kept apart from thirdPartyDeviceId; toString prints the two under labels that differ from
     * these field names.
     */
    protected String deviceId;

    /**
     * 角色
     */
    protected String role;

    /**
     * 区分评测还是正式环境
     */
    protected String cloudSettingType;

    public String getAccessId() {
        return accessId;
    }

    public String getCloudSettingType() {
        return cloudSettingType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getRole() {
        return role;
    }

    public String getThirdPartyDeviceId() {
        return thirdPartyDeviceId;
    }

    /**
     * 依据入参的环境类型返回环境编号
     */
    public int parseEnvType() {
        // Putting the constant first in equals makes a null setting fall through to 2 instead of
        // throwing. Matching is case-sensitive, so "Commercial", or any other text such as
        // "debug", also gives 2.
        if ("commercial".equals(cloudSettingType)) {
            return 0;
        } else if ("vendor".equals(cloudSettingType)) {
            return 1;
        } else return 2;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setCloudSettingType(String cloudSettingType) {
        this.cloudSettingType = cloudSettingType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setThirdPartyDeviceId(String thirdPartyDeviceId) {
        this.thirdPartyDeviceId = thirdPartyDeviceId;
    }

    @Override
    public String toString() {
        return "MediaControlParam{" +
                "functionName='" + functionName + '\'' +
                ", accessId='" + accessId + '\'' +
                ", huawei_deviceId='" + deviceId + '\'' +
                ", haique_deviceId='" + thirdPartyDeviceId + '\'' +
                ", role='" + role + '\'' +
                ", cloudSettingType='" + cloudSettingType + '\'' +
                '}';
    }
}
