package com.velravik.sdk.platform.result.v5.push;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.push.SetSafeGuardPlanResponse;

public class SetSafeGuardPlanResult extends PlatformApiResult<SetSafeGuardPlanResponse> {

    public SetSafeGuardPlanResult(SetSafeGuardPlanResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(SetSafeGuardPlanResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
