/*
 * Turns a fetched record-plan list into one MergedRecordPlan for the SdManageView: a single plan
 * binds alone, two or more bind the first pair, and none binds a default. Plans from the third
 * onward are written back one by one through RecordPlanPresenter.savePlan.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.c314.setting.sd_manage.MergedRecordPlan;
import com.velravik.sdk.device.bean.RecordPlan;
import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.device.service.response.GetRecordPlanResponse;

import rx.Subscriber;

class RecordPlanLoadSubscriber extends Subscriber<GetRecordPlanResponse> {
    final String deviceId;
    final RecordPlanPresenter presenter;

    RecordPlanLoadSubscriber(RecordPlanPresenter presenter, String deviceId) {
        this.presenter = presenter;
        this.deviceId = deviceId;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A load failure is reported with onPlanSaved, the same callback loadPlans uses when the
        // device is missing.
        Log.e(RecordPlanPresenter.TAG, "e", e);
        if (this.presenter.view != null) {
            this.presenter.view.onPlanSaved();
        }
    }

    @Override
    public void onNext(GetRecordPlanResponse getRecordPlanResponse) {
        if (getRecordPlanResponse.getRec_plans_count() == 1) {
            if (this.presenter.view != null) {
                this.presenter.view.bindPlanItem(new MergedRecordPlan(getRecordPlanResponse.getRec_plans().get(0), null));
            }
        } else if (getRecordPlanResponse.getRec_plans_count() > 1) {
            if (this.presenter.view != null) {
                this.presenter.view.bindPlanItem(new MergedRecordPlan(getRecordPlanResponse.getRec_plans().get(0), getRecordPlanResponse.getRec_plans().get(1)));
            }
            // Example: a count of 4 binds plans 0 and 1, then calls savePlan for indexes 2 and 3.
            // The loop follows the reported count, so the list must hold at least that many
            // entries.
            int i = 2;
            while (i < getRecordPlanResponse.getRec_plans_count()) {
                this.presenter.savePlan(this.deviceId, getRecordPlanResponse.getRec_plans().get(i));
                i++;
            }
        } else if (this.presenter.view != null) {
            // An empty list binds a closed plan that covers all day on every day, so the view
            // still has an item.
            RecordPlan p = new RecordPlan();
            p.setStatus_open(false);
            p.setStart_time("00:00:00");
            p.setEnd_time("23:59:59");
            p.setWeek(Weekday.everyday());
            this.presenter.view.bindPlanItem(new MergedRecordPlan(p, null));
        }
    }
}
