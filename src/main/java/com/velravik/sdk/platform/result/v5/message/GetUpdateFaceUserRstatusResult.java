/*
 * Wraps an UpdateFaceUserRsStatusResponse without reading any body field: the constructor passes
 * the response to PlatformApiResult and then calls createBy, which stores nothing.
 */
package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.UpdateFaceUserRsStatusResponse;

public class GetUpdateFaceUserRstatusResult extends PlatformApiResult<UpdateFaceUserRsStatusResponse> {

    public GetUpdateFaceUserRstatusResult(UpdateFaceUserRsStatusResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UpdateFaceUserRsStatusResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
