/*
 * Success callback for ProductSettingsPresenter.loadNetInfo: the device answered, so its IP
 * address from the response is passed to the view as the online status, on the main thread.
 */
package com.zendanor.video.settings.product.presenter;

import com.velravik.sdk.device.service.response.GetNetInfoResponse;

import rx.functions.Action1;

class NetInfoSubscriber implements Action1<GetNetInfoResponse> {
    final ProductSettingsPresenter presenter;

    NetInfoSubscriber(ProductSettingsPresenter productSettingsPresenter) {
        this.presenter = productSettingsPresenter;
    }

    @Override
    public void call(GetNetInfoResponse getNetInfoResponse) {
        this.presenter.view.showOnlineStatus(getNetInfoResponse.getIpaddr());
    }
}
