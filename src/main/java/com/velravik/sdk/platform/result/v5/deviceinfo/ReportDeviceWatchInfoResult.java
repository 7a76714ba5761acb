/*
 * Wraps the watch-info report reply with no fields of its own; the constructor still calls
 * createBy, which ignores the response, so a null one passes through.
 */
package com.velravik.sdk.platform.result.v5.deviceinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.deviceinfo.ReportDeviceWatchInfoResponse;

public class ReportDeviceWatchInfoResult extends PlatformApiResult<ReportDeviceWatchInfoResponse> {

    public ReportDeviceWatchInfoResult(ReportDeviceWatchInfoResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(ReportDeviceWatchInfoResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
