/*
 * Builds one CloudInfo for a single device from the first entry of each server result, for
 * getCloudInfoFromServer.
 */
package com.zendanor.video.cloud;

import com.velravik.sdk.platform.constant.cloud.UseType;
import com.velravik.sdk.platform.entity.cloud.UserCloudInfo;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.result.cloud.GetCloudStateResult;
import com.velravik.sdk.platform.result.cloud.GetUserCloudInfoResult;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.cloud.model.CloudInfo;

import rx.functions.Func3;

/**
 * 合并同一设备的UserCloudInfo和状态信息
 */
final class CloudInfoZipper implements Func3<Device, GetUserCloudInfoResult, GetCloudStateResult, CloudInfo> {


    @Override
    public CloudInfo call(Device device, GetUserCloudInfoResult getUserCloudInfoResult, GetCloudStateResult getCloudStateResult) {
        CloudInfo cloudInfo = new CloudInfo();
        // Each result list needs at least one entry; an empty list throws
        // IndexOutOfBoundsException, which zip forwards as onError.
        UserCloudInfo userCloudInfo = getUserCloudInfoResult.getUserCloudInfoList().get(0);
        cloudInfo.setDevice(device);
        // used is true only when the use type is UseType.USED.
        cloudInfo.setUsed(userCloudInfo.getUseType() == UseType.USED);
        // The status comes from the first cloud state combined with the same first user info.
        cloudInfo.setCloudStatus(CloudInfoHelper.getCloudStatus(getCloudStateResult.getCloudStates().get(0).getCloudState(),
                getUserCloudInfoResult.getUserCloudInfoList().get(0)));
        cloudInfo.setUserCloudInfo(userCloudInfo);
        cloudInfo.setDeviceId(device.getDeviceId());
        LogUtil.d(CloudInfoHelper.TAG, "getCloudInfoFromServer : result coming");
        return cloudInfo;
    }
}
