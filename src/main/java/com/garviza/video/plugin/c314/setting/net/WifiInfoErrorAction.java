/*
 * Error callback of the Wi-Fi query: hideLoading switches the three Wi-Fi rows to their failure
 * state, and the throwable's text is logged under the GETWIFI tag.
 */
package com.garviza.video.plugin.c314.setting.net;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class WifiInfoErrorAction implements Action1<Throwable> {

    final NetInfoPresenterImpl presenter;

    WifiInfoErrorAction(NetInfoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.view.hideLoading();
        LogUtil.e("GETWIFI", "throwble " + throwable.toString());
    }
}
