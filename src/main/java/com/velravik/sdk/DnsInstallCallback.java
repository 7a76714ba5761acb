/*
 * Finishes SDK startup when the DNS resolver delivers its results, for installs that found no
 * cached results. onResult reads three resolved entries from the map and passes the two
 * policy-server entries to SdkManager. It builds the EUC app configuration from the third and
 * installs it, then opens the device SDK. Only after openSdk returns does it clear VelravikImpl's
 * initializing flag and pass openSdk's result to the init-completed callback. A key missing from
 * the map yields null, which is handed on unchanged.
 */
package com.velravik.sdk;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.config.DanaConfigManager;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.bean.EucAppConf;
import com.velravik.sdk.dns.resolver.DnsResolver;

import java.util.Map;

class DnsInstallCallback implements DnsResolver.DnsResultCallback {
    final VelravikImpl velravikImpl;
    final SdkBuilder builder;

    DnsInstallCallback(VelravikImpl velravikImpl, SdkBuilder builder) {
        this.velravikImpl = velravikImpl;
        this.builder = builder;
    }

    @Override
    public void onResult(Map<String, String> resultMap) {
        //解析策略服务器域名
        String appconfipinfo = resultMap.get("app-conn-policy.ictun.com");
        String videoRlySever = resultMap.get("video-policy.ictun.com");
        //设置策略服务器域名
        SdkManager.get().setServerIP(appconfipinfo, videoRlySever);
        //解析视频云服务器域名
        String videoClouldSever = resultMap.get("video-cms.ictun.com");
        //解析视频云服务地址
        EucAppConf eucAppConf = DanaConfigManager.getInstance().buildEucAppConf(videoClouldSever);
        Log.d("VelravikImpl", "async parsed, euc app conf=" + eucAppConf);
        //设置EUC鉴权服务器域名
        SdkManager.get().initAppConfDetail(eucAppConf);

        Log.i("VelravikImpl", "install dns callback ok <SdkManagerOpenSdk>");

        int result = SdkManager.get().openSdk(builder.getContext());
        velravikImpl.initingSdk = false;
        velravikImpl.sdkInitCompletedCallback.onInitCompleted(result);
    }
}
