package com.velravik.sdk.platform.result.push;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.base.PlatformApiResult;

public class ReportPushMetaDataResult extends PlatformApiResult<BaseResponse> {

    public ReportPushMetaDataResult(BaseResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(BaseResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
