/*
 * Turns a device-record check response into a platform result: the constructor gives the response
 * to the base class and then runs the createBy hook, which reads nothing from it.
 */
package com.velravik.sdk.platform.result.v5.userreg;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.userreg.CommonDeviceRecordCheckResponse;

public class CommonDeviceRecordCheckResult extends PlatformApiResult<CommonDeviceRecordCheckResponse> {

    public CommonDeviceRecordCheckResult(CommonDeviceRecordCheckResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(CommonDeviceRecordCheckResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
