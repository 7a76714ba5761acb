package com.velravik.sdk.platform.result.v5.push;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.push.SetSafeGuardPlanSwitchResponse;

public class SetSafeGuardPlanSwitchResult extends PlatformApiResult<SetSafeGuardPlanSwitchResponse> {

    public SetSafeGuardPlanSwitchResult(SetSafeGuardPlanSwitchResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(SetSafeGuardPlanSwitchResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
