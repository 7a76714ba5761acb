/*
 * Exposes the battery info list from the response body, stored by createBy when the constructor
 * runs.
 */
package com.velravik.sdk.platform.result.v5.deviceinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.v5.BatteryInfo;
import com.velravik.sdk.platform.response.v5.deviceinfo.GetDeviceBatteryStatusResponse;
import java.util.List;

public class GetDeviceBatteryStatusResult extends PlatformApiResult<GetDeviceBatteryStatusResponse> {
    private List<BatteryInfo> batteryInfos;

    public GetDeviceBatteryStatusResult(GetDeviceBatteryStatusResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetDeviceBatteryStatusResponse response) {
        // The field has no default, so getBatteryInfos returns null when the response or body is
        // missing.
        if (response == null || response.body == null) {
            return;
        }
        // Holds the body's own list, not a copy.
        batteryInfos = response.body.batteryInfos;
    }

    public List<BatteryInfo> getBatteryInfos() {
        return batteryInfos;
    }
}
