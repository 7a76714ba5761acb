/*
 * Turns an online-status response into a list of DeviceOnlineInfo pairs of device id and online
 * value, in body order. The constructor runs createBy at once, so getDeviceOnlineInfos returns the
 * filled list. A null body yields an empty list rather than null.
 */
package com.velravik.sdk.platform.result.v5.deviceinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.deviceinfo.DeviceOnlineInfo;
import com.velravik.sdk.platform.response.v5.deviceinfo.GetDeviceOnlineInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class GetDeviceOnlineInfoResult extends PlatformApiResult<GetDeviceOnlineInfoResponse> {

    List<DeviceOnlineInfo> deviceOnlineInfos;

    public GetDeviceOnlineInfoResult(GetDeviceOnlineInfoResponse response) {
        super(response);
        createBy(response);
    }

    public List<DeviceOnlineInfo> getDeviceOnlineInfos() {
        return deviceOnlineInfos;
    }


    @Override
    public String toString() {
        // Relies on the list's own toString, so each DeviceOnlineInfo prints however that class
        // formats itself.
        return "GetDeviceOnlineInfoResult{" +
                "infos=" + deviceOnlineInfos +
                '}';
    }

    @Override
    public void createBy(GetDeviceOnlineInfoResponse response) {
        deviceOnlineInfos = new ArrayList<>();
        List<GetDeviceOnlineInfoResponse.Body> bodys = response.body;
        if (bodys != null) {
            for (GetDeviceOnlineInfoResponse.Body body : bodys) {
                DeviceOnlineInfo info = new DeviceOnlineInfo();
                info.setDeviceId(body.device_id);
                // The online field is copied as the online type with no mapping.
                info.setOnlineType(body.online);
                deviceOnlineInfos.add(info);
            }
        }
    }
}
