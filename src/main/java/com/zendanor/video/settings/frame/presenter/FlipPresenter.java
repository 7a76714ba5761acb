/*
 * Sends flip queries and flip changes to a device through the SDK command service, each subscribed
 * on the IO scheduler with results observed on the Android main thread. Query results go to
 * FlipQueryObserver and change results go to FlipUpdateObserver. Both observers report back
 * through the package-visible view field, so that field must be set before either call.
 */
package com.zendanor.video.settings.frame.presenter;

import com.velravik.player.video.BasePlayerController;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.device.service.request.GetFlipRequest;
import com.velravik.sdk.device.service.request.SetFlipRequest;
import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.settings.frame.view.FlipView;

public class FlipPresenter implements FlipOperations {
  FlipView view;

  public FlipPresenter(FlipView view) {
    this.view = view;
  }

  private GetFlipRequest buildGetFlipRequest(Device device) {
    GetFlipRequest request = new GetFlipRequest();
    // The query targets channel 1, the same channel the set request uses.
    request.setCh_no(1);
    return request;
  }

  @Override public void getFlip(Device device) {
    // The SDK call runs on the IO scheduler and results are observed on the main thread, because
    // the observers update the view directly.
    SdkManager.get().command().getFlip(BasePlayerController.createDeviceInfo(device),
        buildGetFlipRequest(device))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new FlipQueryObserver(this));
  }

  private SetFlipRequest buildSetFlipRequest(Device device, FlipType flipType) {
    SetFlipRequest request = new SetFlipRequest();
    request.setCh_no(1);  //直播通道号,默认为1
    request.setFlip_type(flipType);
    return request;
  }

  @Override public void setFlip(Device device, FlipType flipType) {
    SdkManager.get().command().setFlip(BasePlayerController.createDeviceInfo(device),
        buildSetFlipRequest(device, flipType))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new FlipUpdateObserver(this));
  }
}
