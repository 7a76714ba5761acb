/*
 * Success handler for fetchCruisePlan. It wraps the response's plan count and plan array in a
 * CruisePlanList, logs the response, and passes the list to the view's showCruisePlan.
 */
package com.garviza.video.plugin.c314.setting.cruise.presenter;

import com.garviza.video.plugin.c314.setting.cruise.model.CruisePlanList;
import com.velravik.sdk.device.service.response.GetCruisePlanResponse;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class GetCruisePlanAction implements Action1<GetCruisePlanResponse> {
    final CruisePlanRepositoryImpl repository;

    GetCruisePlanAction(CruisePlanRepositoryImpl cruisePlanRepositoryImpl) {
        this.repository = cruisePlanRepositoryImpl;
    }

    @Override // rx.functions.Action1
    public void call(GetCruisePlanResponse getCruisePlanResponse) {
        CruisePlanList cruisePlanList = new CruisePlanList();
        // Count and array are copied as given, with no check that they agree or that the array is
        // non-null.
        cruisePlanList.setPlanCount(getCruisePlanResponse.getCr_plans_count());
        cruisePlanList.setPlans(getCruisePlanResponse.getCr_plans());
        LogUtil.i("GET_CRUISE_PLAN", "response==" + getCruisePlanResponse);
        if (this.repository.view != null) {
            this.repository.view.showCruisePlan(cruisePlanList);
        }
    }
}
