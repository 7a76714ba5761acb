/*
 * Wraps an UpdateUserFaceFuncStatusResponse without extracting any body field: the constructor
 * hands the response to PlatformApiResult and then calls createBy, which stores nothing.
 */
package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.UpdateUserFaceFuncStatusResponse;

public class UpdateUserFaceFuncStatusResult extends PlatformApiResult<UpdateUserFaceFuncStatusResponse> {

    public UpdateUserFaceFuncStatusResult(UpdateUserFaceFuncStatusResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UpdateUserFaceFuncStatusResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
