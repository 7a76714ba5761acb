/*
 * Describes one NVR channel: alias, type, bound device, status, recording switches and login. The
 * constants name the int codes used in type and status, and checkNull requires all four string
 * fields.
 */
package com.velravik.sdk.device.bean;

import com.velravik.sdk.device.util.NullCheckable;

public class NvrChannelInfo implements NullCheckable {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_ADD_AUTO = 1;
    public static final int TYPE_ADD_USER = 2;
    public static final int TYPE_DEL_USER = 3;
    public static final int TYPE_ADD = 4;

    public static final int STATUS_OFFLINE = 1;// 离线
    public static final int STATUS_ONLINE = 2;// 在线未连接
    public static final int STATUS_CONNECTED = 3;// 在线已连接
    public static final int STATUS_RECORD = 4;// 录像中

    public String alias;
    public int type;//通道类型: 0x01: 自动添加 0x02: 用户添加 0x03: 手动删除
    public String deviceId;
    public int status;// 通道状态: 0x01: 离线，0x02: 在线未连接，0x03: 在线已连接，0x04: 录像中
    public boolean recordSwitch;// true: 开，false 关
    public String userName;
    public String userPass;
    public int recSwitch;// 录像开关

    @Override
    public boolean checkNull() {
        return deviceId == null || alias == null || userName == null || userPass == null;
    }

    /**
     * Prints status under the label status_open and shows *** for a non-null password.
     */
    @Override
    public String toString() {
        return "NvrChannelInfo{" +
                "alias='" + alias + '\'' +
                ", type=" + type +
                ", deviceId='" + deviceId + '\'' +
                ", status_open=" + status +
                ", recordSwitch=" + recordSwitch +
                ", userName='" + userName + '\'' +
                ", userPass='" + (userPass == null ? null : "***") + '\'' +
                ", recSwitch=" + recSwitch +
                '}';
    }
}
