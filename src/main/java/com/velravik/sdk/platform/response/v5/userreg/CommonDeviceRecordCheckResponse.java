/*
 * Reply in the userreg package paired with CommonDeviceRecordCheckRequest, which lives in the
 * request.v5.reg package.
 */
package com.velravik.sdk.platform.response.v5.userreg;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.reg.CommonDeviceRecordCheckRequest;

public class CommonDeviceRecordCheckResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    /**
     * Override returning that request class; Body is empty.
     */
    @Override
    public Class<CommonDeviceRecordCheckRequest> getRelateRequestClass() {
        return CommonDeviceRecordCheckRequest.class;
    }
}
