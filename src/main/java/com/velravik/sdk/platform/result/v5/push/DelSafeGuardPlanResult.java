package com.velravik.sdk.platform.result.v5.push;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.push.DelSafeGuardPlanResponse;

public class DelSafeGuardPlanResult extends PlatformApiResult<DelSafeGuardPlanResponse> {

    public DelSafeGuardPlanResult(DelSafeGuardPlanResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(DelSafeGuardPlanResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
