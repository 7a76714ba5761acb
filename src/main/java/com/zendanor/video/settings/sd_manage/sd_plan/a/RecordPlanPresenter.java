/*
 * Sends a record plan for one device channel through the device SDK's command service and reports
 * the outcome to an SdPlanView. setRecordPlan finds the device in the cache, shows loading, and
 * then subscribes a SetRecordPlanSubscriber. That subscriber reads this presenter's view field on
 * the main thread to hide loading and report success or an error.
 */
package com.zendanor.video.settings.sd_manage.sd_plan.a;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.RecordPlan;
import com.velravik.sdk.device.service.request.SetRecordPlanRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.settings.sd_manage.sd_plan.SdPlanView;

import rx.android.schedulers.AndroidSchedulers;

public class RecordPlanPresenter implements RecordPlanSetter {

  SdPlanView view;

  public RecordPlanPresenter(SdPlanView view) {
    this.view = view;
  }

  @Override
  public void setRecordPlan(String deviceId,int channelNo, RecordPlan recordPlan) {
    Device device = DeviceCache.getInstance().getDevice(deviceId);
    // An id that is not in the cache returns silently, with no loading indicator and no error
    // shown.
    if (device == null) {
      return;
    }
    view.showLoading();
    SetRecordPlanRequest request = new SetRecordPlanRequest();
    request.setRecordPlan(recordPlan);
    request.setCh_no(channelNo);
    // Results are observed on the Android main thread because the subscriber updates views.
    Velravik.get().getDeviceSdk()
        .command()
        .setRecordPlan(device.getCmdDeviceInfo(), request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SetRecordPlanSubscriber(this));
  }
}
