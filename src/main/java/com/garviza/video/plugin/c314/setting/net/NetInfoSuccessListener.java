/*
 * Success callback for the net-info request: it takes the IP address from the response and hands
 * it to the presenter's view, on the main thread the presenter subscribes with.
 */
package com.garviza.video.plugin.c314.setting.net;

import com.velravik.sdk.device.service.response.GetNetInfoResponse;

import rx.functions.Action1;

class NetInfoSuccessListener implements Action1<GetNetInfoResponse> {
    final NetInfoPresenterImpl presenter;

    NetInfoSuccessListener(NetInfoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
  public void call(GetNetInfoResponse getNetInfoResponse) {
    presenter.view.showIpAddress(getNetInfoResponse.getIpaddr());
  }
}
