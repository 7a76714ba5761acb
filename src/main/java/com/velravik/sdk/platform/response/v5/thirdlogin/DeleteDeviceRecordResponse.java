/*
 * Is tied to DeleteDeviceRecordRequest through getRelateRequestClass; body is typed as an inner
 * Body that declares no fields, so it holds no typed values.
 */
package com.velravik.sdk.platform.response.v5.thirdlogin;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.thirdlogin.DeleteDeviceRecordRequest;

public class DeleteDeviceRecordResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<DeleteDeviceRecordRequest> getRelateRequestClass() {
        return DeleteDeviceRecordRequest.class;
    }
}
