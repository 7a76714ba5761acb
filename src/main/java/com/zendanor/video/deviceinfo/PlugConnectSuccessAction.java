/*
 * Success callback for the connect request that ignores the result's contents and only dismisses
 * the presenter's popup view.
 */
package com.zendanor.video.deviceinfo;

import com.velravik.sdk.platform.result.v5.thirdlogin.PlugConnectEmailOrPhoneResult;

import rx.functions.Action1;

class PlugConnectSuccessAction implements Action1<PlugConnectEmailOrPhoneResult> {
    final PlugConnectPresenterImpl presenter;

    PlugConnectSuccessAction(PlugConnectPresenterImpl presenter) { this.presenter = presenter; }

    @Override
    public void call(PlugConnectEmailOrPhoneResult result) {
        presenter.view.dismissPopup();
    }
}
