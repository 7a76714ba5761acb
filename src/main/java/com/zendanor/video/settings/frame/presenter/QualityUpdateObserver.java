/*
 * Handles the result of a set-video command for the device and value captured at construction. On
 * success it records the value in the device's VideoQualityData and stores it in VIDEO_CONFIG
 * under the sanitized device id, where getVideoQuality reads it back. requestResp decides whether
 * the view hears of success and whether a failure also shows a timeout toast.
 */
package com.zendanor.video.settings.frame.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.garviza.foundation.device.DeviceIdSanitizer;
import com.garviza.video.plugin.R;
import com.velravik.player.video.BasePlayerController;
import com.velravik.sdk.device.service.response.SetVideoResponse;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.ContextUtil;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.data.bean.VideoQualityData;
import com.zendanor.video.util.ToastUtil;

class QualityUpdateObserver extends BasePlayerController.CmdSubscriber<SetVideoResponse> {
  final QualityPresenter presenter;
  final boolean requestResp;
  final int value;
  final Device device;

  QualityUpdateObserver(QualityPresenter presenter, boolean requestResp, int value, Device device) {
    this.presenter = presenter;
    this.requestResp = requestResp;
    this.value = value;
    this.device = device;
  }

  @Override
  public void onError(Throwable e) {
    presenter.view.onError(BaseApplication.context.getString(R.string.set_quality_fail));
    // A failure always reaches the view's onError; the extra timeout toast appears only for calls
    // made with requestResp true.
    if (requestResp) {
      ToastUtil.showShortResource(BaseApplication.context, R.string.timeout);
    }
  }

  @Override
  public void onNext(SetVideoResponse response) {
    // Only calls made with requestResp true report success to the view; the restore from
    // getVideoQuality passes false. The cast below needs the device's extend data to be a
    // VideoQualityData, as getVideoQuality sets it.
    if (requestResp) {
      presenter.view.onQualitySet(value);
    }

    ((VideoQualityData) device.getExtendData()).setQuality(value);

    com.garviza.foundation.logger.Log.save("QualityPresenter",
        "setVideoQuality, success, vq=" + value);

    //获取device 的唯一标识用以保存视频质量值
    final String devId = DeviceIdSanitizer.sanitize(device.getDeviceId());
    final String prefsName = "VIDEO_CONFIG";
    // Prefs name and key must match getVideoQuality so the value is restored next time.
    SharedPreferences prefs = ContextUtil.get().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);

    // commit writes synchronously on the main thread where this runs, and the value is stored only
    // after the device accepted it.
    prefs.edit().putInt(devId, value).commit();
  }
}
