/*
 * Presenter contract for reading and writing a device's image flip setting; results come back
 * through the view.
 */
package com.zendanor.video.settings.frame.presenter;

import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.mvp.base.BasePresenter;

public interface FlipOperations extends BasePresenter {
  void setFlip(Device device, FlipType flipType);

  void getFlip(Device device);
}
