/*
 * Answers GetDeviceBatteryStatusRequest, which getRelateRequestClass reports; body wraps
 * batteryInfos, a list of BatteryInfo entries.
 */
package com.velravik.sdk.platform.response.v5.deviceinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.entity.v5.BatteryInfo;
import com.velravik.sdk.platform.request.v5.deviceinfo.GetDeviceBatteryStatusRequest;
import java.util.List;

public class GetDeviceBatteryStatusResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * This list stays null until assigned, so iterating it without a check throws
         * NullPointerException.
         */
        public List<BatteryInfo> batteryInfos;
    }

    @Override
    public Class<GetDeviceBatteryStatusRequest> getRelateRequestClass() {
        return GetDeviceBatteryStatusRequest.class;
    }
}
