/*
 * Reads the guard plans and the main switch from a safe guard plan response. createBy runs from
 * the constructor and fills both fields from the body.
 */
package com.velravik.sdk.platform.result.v5.push;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.entity.v5.SafeGuardPlan;
import com.velravik.sdk.platform.response.v5.push.GetSafeGuardPlanResponse;

public class GetSafeGuardPlanResult extends PlatformApiResult<GetSafeGuardPlanResponse> {
    /**
     * An empty array by default, so the getter returns no plans rather than null when the body or
     * its plans are missing.
     */
    private SafeGuardPlan[] safeGuardPlanArray = new SafeGuardPlan[0];
    private boolean mainSwitchOpen;

    public GetSafeGuardPlanResult(GetSafeGuardPlanResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetSafeGuardPlanResponse response) {
        // A missing body leaves the switch off and the plans empty. Any main_switch value other
        // than 1, such as 0 or 2, also reads as off.
        if (response == null || response.body == null) {
            return;
        }
        // 1 means the main switch is on.
        mainSwitchOpen = response.body.main_switch == 1;
        if (response.body.plans != null) {
            safeGuardPlanArray = response.body.plans;
        }
    }

    public SafeGuardPlan[] getSafeGuardPlanArray() {
        return safeGuardPlanArray;
    }

    public boolean isMainSwitchOpen() {
        return mainSwitchOpen;
    }
}
