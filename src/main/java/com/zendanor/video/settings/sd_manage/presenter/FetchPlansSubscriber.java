/*
 * Receives the plan query result for one device and routes it to the presenter's view: an error
 * becomes a message, an empty list the empty state, and a non-empty list is shown, first merged by
 * the presenter when the device supports multi SD card plans.
 */
package com.zendanor.video.settings.sd_manage.presenter;

import com.velravik.sdk.device.service.response.GetRecordPlanResponse;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.utils.device.DeviceFeatureHelper;

import rx.Subscriber;

class FetchPlansSubscriber extends Subscriber<GetRecordPlanResponse> {

    final RecordPlanPresenterImpl presenter;
    final String deviceId;

    FetchPlansSubscriber(RecordPlanPresenterImpl presenter, String deviceId) {
        this.presenter = presenter;
        this.deviceId = deviceId;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Callbacks do nothing while the presenter's view field is null.
        if (null != presenter.view) {
            presenter.view.hideLoading();
            presenter.view.showError(e.getMessage());
        }
    }

    @Override
    public void onNext(GetRecordPlanResponse response) {
        if (null != presenter.view) {
            presenter.view.hideLoading();
            // A null response hides the loading indicator but shows nothing else.
            if (response != null) {
                if (response.getRec_plans_count() > 0) {
                    // The device is looked up again by the id given at construction, so the check
                    // follows the current cache entry.
                    if (DeviceFeatureHelper.isSupportMulitSdcardRecordPlan(DeviceCache
                            .getInstance().getDevice(deviceId))) {
                        presenter.view.showPlans(presenter.simplifyPlans(response.getRec_plans()));
                    } else {
                        presenter.view.showPlans(response.getRec_plans());
                    }
                } else {
                    presenter.view.showEmptyState();
                }
            }
        }
    }
}
