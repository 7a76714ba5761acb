/*
 * Callback contract for the plug-device screen, extending BasePresenter. It receives device lists
 * with wallpaper and version details, pairing and network outcomes, messages, toasts and device
 * dialogs, and account data after loading. It also has a query that takes a device list and a
 * device id.
 */
package com.zendanor.video.deviceinfo;

import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.platform.entity.v5.AccountType;
import com.zendanor.video.constants.CacheStrategy;
import com.zendanor.video.mvp.presenter.BasePresenter;

import java.util.List;

public interface PlugDeviceView extends BasePresenter
{
    void showPlugDevices(int code, String ssid, String deviceName, int top_offset, String wp_pic_url, String version, String wp_url, String wp_name, String wp_desc, List<PlugDevInfo> list);

    void onRefresh();
    void showToast(String error);
    void showPairResult(String onlineStatus, String uploadStatus);
    void showDeviceDialog(String deviceId, CacheStrategy cacheStrategy);

    void showMessage(String title, String content);
    void showNetworkError(String errorStr);

    void showDeviceInfo(int type, String deviceId, String deviceName);
    void onAccountLoaded(int accountType, AccountType account, String server, int code, int platform , String uid, String username, String password, int flavour);
    boolean hasDevice(List<Device> weakReferenceOwner, String deviceID);
}
