/*
 * Loads a channel's record plans through the data source and saves one plan through the device
 * SDK, showing loading on the view before each request and handing results to FetchPlansSubscriber
 * or SetPlanSubscriber, which read the view field directly.
 */
package com.zendanor.video.settings.sd_manage.presenter;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.RecordPlan;
import com.velravik.sdk.device.service.request.SetRecordPlanRequest;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.settings.sd_manage.SdManageView;
import com.zendanor.video.settings.sd_manage.model.RecordPlanDataSource;

import java.util.ArrayList;
import java.util.List;

public class RecordPlanPresenterImpl implements SdManagePresenter {

    RecordPlanDataSource dataSource;
    SdManageView view;

    public RecordPlanPresenterImpl(RecordPlanDataSource dataSource, SdManageView view) {
        this.dataSource = dataSource;
        this.view = view;
    }

    @Override
    public void fetchPlans(String deviceId, int channelNo) {
        view.showLoading();
        // Results are delivered on the Android main thread so the subscriber can touch views.
        dataSource.getRecordPlan(deviceId, channelNo).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new
                FetchPlansSubscriber(this, deviceId));
    }

    /**
     * Merges a two-part plan list into one plan running from the first's start to the second's
     * end, taking number, status and week from the first; e.g. 22:00:00–24:00:00 and
     * 00:00:00–06:00:00 become 22:00:00–06:00:00. Entries past the second are dropped, and a list
     * of zero or one is returned as the same instance.
     */
    final List<RecordPlan> simplifyPlans(List<RecordPlan> plans) {
        List<RecordPlan> result = new ArrayList<>();
        RecordPlan record = new RecordPlan();
        if (!plans.isEmpty() && plans.size() > 1) {
            record.setStart_time(plans.get(0).getStart_time());
            record.setEnd_time(plans.get(1).getEnd_time());
            record.setRecord_no(plans.get(0).getRecord_no());
            record.setStatus_open(plans.get(0).isStatus_open());
            record.setWeek(plans.get(0).getWeek());
            result.add(record);
            return result;
        }
        return plans;
    }

    @Override
    public void setPlan(String deviceId, RecordPlan plan, int channelNo) {
        Device device = dataSource.getDevice(deviceId);
        // An unknown device returns silently, without showing loading or any error.
        if (device == null) {
            return;
        }

        view.showLoading();
        SetRecordPlanRequest req = new SetRecordPlanRequest();
        req.setCh_no(channelNo);
        req.setRecordPlan(plan);

        Velravik.get().getDeviceSdk().command().setRecordPlan(device.getCmdDeviceInfo(), req)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SetPlanSubscriber(this));
    }
}
