/*
 * Network-change observer registered by MobileNetPresenter.subscribe. On each event it compares
 * the new detail type with the previous network type kept by NetStateDetailUtil. It tells the
 * presenter's view about a switch from Wi-Fi to mobile or from mobile to Wi-Fi, and ignores every
 * other transition.
 */
package com.zendanor.video.mobilenet.presenter;

import app.VelravikApplication;

import com.velravik.sdk.netstate.callback.NetChangeCallback;
import com.velravik.sdk.netstate.constant.NetDetailType;
import com.velravik.sdk.netstate.constant.NetType;
import com.velravik.sdk.netstate.util.NetStateDetailUtil;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.util.PlaySettings;

class NetChangeListener implements NetChangeCallback {
    final MobileNetPresenter presenter;

    NetChangeListener(MobileNetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void netChangeCall(NetDetailType type) {
        LogUtil.e("MOBILETIP", "type : " + type);
        // The auto-play setting is read again on every event, so turning it on after subscribing
        // silences these callbacks.
        if (!PlaySettings.getAutoPlay(VelravikApplication.getInstance().getSdkVersion())) {
            // Only 2G, 3G, 4G or 5G counts as mobile here. Any other detail type coming from Wi-Fi
            // triggers nothing.
            if (presenter.isMobileNetType(type) && NetStateDetailUtil.getPreNetInfo().getType() == NetType.WIFI) {
                LogUtil.e("MOBILETIP", "wifi  -->  mobile");
                presenter.view.onSwitchToMobile();
            }
            // A switch to Wi-Fi is reported only when the previous network was mobile.
            if (type == NetDetailType.WIFI && NetStateDetailUtil.getPreNetInfo().getType() == NetType.MOBILE) {
                LogUtil.e("MOBILETIP", "mobile  -->  wifi");
                presenter.view.onSwitchToWifi();
            }
        }
    }

    @Override
    public boolean isNoNetNotify() {
        // Always answers false to the manager's isNoNetNotify query.
        return false;
    }
}
