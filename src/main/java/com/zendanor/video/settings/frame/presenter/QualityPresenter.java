/*
 * Manages a per-device video quality value that is kept in the VIDEO_CONFIG shared preferences and
 * pushed to the device with a set-video command. getVideoQuality restores the stored value, shows
 * it, and re-sends it without notifying the view. setVideoQuality only sends a value;
 * QualityUpdateObserver writes it back under the same key, and only when the command succeeds.
 * Static helpers sort a quality value into bands.
 */
package com.zendanor.video.settings.frame.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.garviza.foundation.device.DeviceIdSanitizer;
import com.garviza.video.plugin.R;
import com.velravik.player.video.BasePlayerController;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.service.request.SetVideoRequest;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.ContextUtil;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.data.bean.VideoQualityData;
import com.zendanor.video.settings.frame.view.QualityView;

public class QualityPresenter implements QualityOperations {
  /**
   * Band lower bounds: below 55 is low, 55 to 64 is smooth, 65 to 74 is standard, 75 to 84 is HD,
   * and 85 and above is super, so every int lands in exactly one band. For example, 70 is
   * standard.
   */
  public static final int QUALITY_SUPER = 85;
  public static final int QUALITY_HD = 75;
  public static final int QUALITY_STANDARD = 65;
  public static final int QUALITY_SMOOTH = 55;
  private static final String TAG = "QualityPresenter";
  QualityView view;

  public QualityPresenter(QualityView view) {
    this.view = view;
  }

  @Override public void setVideoQuality(Device device, int value, boolean requestResp) {
    com.garviza.foundation.logger.Log.save(TAG, "setVideoQuality value = " + value);
    // A null device fails at once through the view's error callback, before any command is sent.
    if (null == device) {
      view.onError(BaseApplication.context.getString(R.string.set_quality_fail));
      com.garviza.foundation.logger.Log.save(TAG, "setVideoQuality device is null");
      return;
    }

    SdkManager.get().command().setVideo(BasePlayerController.createDeviceInfo(device),
        buildSetVideoRequest(device, value))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new QualityUpdateObserver(this, requestResp, value, device));
  }

  private SetVideoRequest buildSetVideoRequest(Device device, int value) {
    SetVideoRequest request = new SetVideoRequest();
    request.setCh_no(1);
    request.setVideo_quality(value);
    return request;
  }

  @Override public void getVideoQuality(Device device) {
    //获取device 的唯一标识用以保存视频质量值
    final String devId = DeviceIdSanitizer.sanitize(device.getDeviceId());
    final String prefsName = "VIDEO_CONFIG";
    SharedPreferences prefs = ContextUtil.get().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);

    // A device with no stored value falls back to QUALITY_HD, which is 75.
    int vq = prefs.getInt(devId, QualityPresenter.QUALITY_HD);
    com.garviza.foundation.logger.Log.save(TAG, "getVideoQuality, vq=" + vq);
    device.setExtendData(new VideoQualityData(vq));
    view.showQuality(vq);

    // The restored value is re-sent with requestResp false, so success only updates stored state
    // and a failure reaches onError without the timeout toast.
    this.setVideoQuality(device, ((VideoQualityData) device.getExtendData()).getQuality(), false);
  }

  public static boolean isLowQuality(int value) {
    return value < QUALITY_SMOOTH;
  }

  public static boolean isHdQuality(int value) {
    return value >= QUALITY_HD && value < QUALITY_SUPER;
  }

  public static boolean isSmoothQuality(int value) {
    return value >= QUALITY_SMOOTH && value < QUALITY_STANDARD;
  }

  public static boolean isStandardQuality(int value) {
    return value >= QUALITY_STANDARD && value < QUALITY_HD;
  }

  public static boolean isSuperQuality(int value) {
    return value >= QUALITY_SUPER;
  }
}
