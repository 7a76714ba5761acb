/*
 * Presenter contract for getting and setting a device's video quality; requestResp controls
 * whether success reaches the view.
 */
package com.zendanor.video.settings.frame.presenter;

import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.mvp.base.BasePresenter;

public interface QualityOperations extends BasePresenter {
  void setVideoQuality(Device device, int value, boolean requestResp);

  void getVideoQuality(Device device);
}
