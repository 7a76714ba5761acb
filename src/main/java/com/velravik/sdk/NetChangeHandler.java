/*
 * Reacts to network changes from the net-state observer that VelravikImpl subscribes during
 * install. Any change other than NONE restarts DNS resolution, so resolved addresses follow the
 * new network. Then the device SDK's BSSID is set from the current Wi-Fi access point, or to a
 * fixed value on a mobile connection, and SdkManager is asked to refresh its connection info.
 */
package com.velravik.sdk;

import com.garviza.foundation.format.DeviceIdLogFormatter;
import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.dns.resolver.DnsResolver;
import com.velravik.sdk.netstate.callback.NetChangeCallback;
import com.velravik.sdk.netstate.constant.NetDetailType;
import com.velravik.sdk.netstate.constant.NetType;
import com.velravik.sdk.netstate.util.NetStateBaseUtil;
import com.velravik.sdk.netstate.util.NetStateDetailUtil;

class NetChangeHandler implements NetChangeCallback {
    final VelravikImpl impl;

    NetChangeHandler(VelravikImpl impl) {
        this.impl = impl;
    }

    @Override
    public boolean isNoNetNotify() {
        return false;
    }

    @Override
    public void netChangeCall(NetDetailType netDetailType) {
        Log.d("VelravikImpl", "netChangeCallTYPE = "+netDetailType);
        if (netDetailType != NetDetailType.NONE) {
            //域名解析
            DnsResolver.getInstance().start();
        }

        // The access point's BSSID is used only when both the Wi-Fi info and its BSSID are
        // non-null.
        if (NetStateDetailUtil.getCurrentWifiInfo() != null && NetStateDetailUtil.getCurrentWifiInfo().getBssid() != null) {
            String bss = NetStateDetailUtil.getCurrentWifiInfo().getBssid();
            Log.d("VelravikImpl", "netChangeCall, bss="+ DeviceIdLogFormatter.format(bss));
            //设置bssid, bssid为路由器地址
            SdkManager.get().setWifiBSSID(bss);
        } else {
            // Without a Wi-Fi BSSID, only a mobile connection overwrites the stored BSSID; any
            // other type leaves the value SdkManager already holds. The connection-info update
            // below runs in every case.
            NetType neteType = NetStateBaseUtil.getNetType();
            if (neteType == NetType.MOBILE) {
                SdkManager.get().setWifiBSSID("00:00:00:00:00:00");
            }

        }
        //尝试更新连接类型
        SdkManager.get().tryToUpdateConnInfo();
    }
}
