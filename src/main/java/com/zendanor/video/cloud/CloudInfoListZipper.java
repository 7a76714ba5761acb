/*
 * Joins a device list with the server's user-cloud-info and cloud-state results into one CloudInfo
 * per device id, for getCloudInfoListByServiceType. Entries are keyed by device id. User info is
 * attached first, and the status is derived afterwards so getCloudStatus can take the user info
 * into account.
 */
package com.zendanor.video.cloud;

import com.velravik.sdk.platform.entity.cloud.CloudStateInfo;
import com.velravik.sdk.platform.entity.cloud.UserCloudInfo;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.result.cloud.GetCloudStateResult;
import com.velravik.sdk.platform.result.cloud.GetUserCloudInfoResult;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.cloud.model.CloudInfo;

import rx.functions.Func3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 合并列表中同一个设备的云空间相关的信息
 */
final class CloudInfoListZipper implements Func3<List<Device>, GetUserCloudInfoResult, GetCloudStateResult, List<CloudInfo>> {
    @Override
    public List<CloudInfo> call(List<Device> devices, GetUserCloudInfoResult getUserCloudInfoResult, GetCloudStateResult getCloudStateResult) {
        // Keyed by device id, so duplicate devices collapse into one entry that keeps the first
        // Device object; a null device list yields an empty result.
        HashMap<String, CloudInfo> result = new HashMap<>();
        if (devices != null) {
            for (Device device : devices) {
                CloudInfo cloudInfo = result.get(device.getDeviceId());
                if (cloudInfo == null) {
                    cloudInfo = new CloudInfo();
                    cloudInfo.setDevice(device);
                    cloudInfo.setDeviceId(device.getDeviceId());
                }
                result.put(device.getDeviceId(), cloudInfo);
            }
        }
        if (getUserCloudInfoResult.getUserCloudInfoList() != null) {
            for (UserCloudInfo info : getUserCloudInfoResult.getUserCloudInfoList()) {
                // Results for ids that are not in the device list are dropped.
                CloudInfo updateInfo = result.get(info.getDeviceId());
                if (updateInfo != null) {
                    updateInfo.setUserCloudInfo(info);
                }
            }
        }
        if (getCloudStateResult.getCloudStates() != null) {
            for (CloudStateInfo info : getCloudStateResult.getCloudStates()) {
                CloudInfo updateInfo = result.get(info.getDeviceId());
                if (updateInfo != null) {
                    // This must run after the user info loop, because the status depends on it. A
                    // device missing from the state results keeps the status CloudInfo starts
                    // with.
                    updateInfo.setCloudStatus(CloudInfoHelper.getCloudStatus(info.getCloudState(), updateInfo.getUserCloudInfo()));
                }
            }
        }
        LogUtil.d(CloudInfoHelper.TAG, "getCloudInfoFromServer : result coming");
        // Output order follows HashMap iteration, not the device list.
        return new ArrayList<>(result.values());
    }
}
