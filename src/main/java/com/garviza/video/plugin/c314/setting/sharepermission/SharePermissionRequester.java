package com.garviza.video.plugin.c314.setting.sharepermission;

/**
 * 分享权限
 *
 */
public interface SharePermissionRequester {
    /**
     * 更改分享权限
     * @param deviceId          设备id
     * @param grantPermission   是否授权
     * @param CH_NO             通道号
     */
    void setSharePermission(int type, String deviceId, boolean grantPermission, int CH_NO);

    /**
     * 拉取分享权限
     * @param deviceId      设备id
     */
    void getSharePermission(int type, String deviceId);
}
