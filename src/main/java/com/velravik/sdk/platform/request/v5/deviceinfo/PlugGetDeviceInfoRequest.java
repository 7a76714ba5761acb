/*
 * Builds a PlugGetDeviceInfo request in one of two forms. The first constructor fills a device ID,
 * a name filter and a get type. The second fills the third-party cloud authorization fields (type,
 * token, app ID, open ID and environment) and a list of sub-devices. Fields a constructor does not
 * set keep Java defaults: null for references and zero for ints. The exception is location, which
 * starts as a comma. toString prints the body.
 */
package com.velravik.sdk.platform.request.v5.deviceinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.platform.thirdcloud.ThirdCloudAuthData;

import java.util.List;

/**
 * @hide
 */
public class PlugGetDeviceInfoRequest extends V5BaseRequest {

    private Body body = new Body();

    /**
     * 获取设备信息
     *
     * @param userMode 用户角色
     * @param deviceId 设备ID
     * @param likeName 设备名称
     * @param getType  获取类型
     */
    public PlugGetDeviceInfoRequest(int userMode, String deviceId, String likeName, int getType) {
        super("PlugGetDeviceInfo", userMode);
        this.body.device_id = deviceId;
        this.body.like_name = likeName;
        this.body.get_type = getType;
    }

    class Body {
        String device_id;
        String location = ",";
        String like_name;
        int trd_cloud_type;

        /**
         * Lists every body field except trd_cloud_env, so that value never appears in the printed
         * form.
         */
        @Override
        public String toString() {
            return "Body{" +
                    "device_id='" + device_id + '\'' +
                    ", location='" + location + '\'' +
                    ", like_name='" + like_name + '\'' +
                    ", trd_cloud_type=" + trd_cloud_type +
                    ", trd_cloud_token='" + trd_cloud_token + '\'' +
                    ", trd_cloud_appid='" + trd_cloud_appid + '\'' +
                    ", trd_cloud_openid='" + trd_cloud_openid + '\'' +
                    ", devices=" + devices +
                    ", get_type=" + get_type +
                    '}';
        }

        String trd_cloud_token;
        String trd_cloud_appid;
        String trd_cloud_openid;

        List<PlugDevInfo> devices;
        int get_type;
        int trd_cloud_env;
    }

    @Override
    public String toString() {
        return "PlugGetDeviceInfoRequest{" +
                "body=" + body +
                '}';
    }


    /**
     * 通过第三方云授权信息获取子设备信息（多个子设备）
     * @param userMode 用户角色
     * @param trdCloudAuthData 第三方云授权信息
     * @param devInfoList 子设备信息列表
     */
    public PlugGetDeviceInfoRequest(int userMode, ThirdCloudAuthData trdCloudAuthData, List<PlugDevInfo> devInfoList) {
        super("PlugGetDeviceInfo", userMode);
        // trdCloudAuthData must not be null, because each of its fields is read directly.
        this.body.trd_cloud_type = trdCloudAuthData.type;
        this.body.trd_cloud_token = trdCloudAuthData.token;
        this.body.trd_cloud_appid = trdCloudAuthData.appid;
        // Sets location to the same comma the field initializer already gave it, so the value does
        // not change.
        this.body.location = ",";
        this.body.trd_cloud_openid = trdCloudAuthData.openid;
        this.body.trd_cloud_env = trdCloudAuthData.cloudEnvType;
        // The list is stored by reference, not copied, so later changes the caller makes to it
        // show in this body.
        this.body.devices = devInfoList;
    }
}
