/*
 * Builds and stores detailed network snapshots: Wi-Fi details from WifiManager and mobile details
 * from the active NetworkInfo, packed through the WifiNetInfo and MobileNetInfo builders. The
 * current and previous snapshots live in the NetChangeManager singleton; on each change the
 * receiver calls savePreNetInfo and then saveCurrentNetInfo. It also checks real reachability with
 * an asynchronous OkHttp request and delivers the result through RxJava on the io scheduler.
 */
package com.velravik.sdk.netstate.util;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.velravik.sdk.netstate.callback.NetCheckLinkedCallback;
import com.velravik.sdk.netstate.constant.NetDetailType;
import com.velravik.sdk.netstate.constant.NetType;
import com.velravik.sdk.netstate.entity.BaseNetInfo;
import com.velravik.sdk.netstate.entity.MobileNetInfo;
import com.velravik.sdk.netstate.entity.WifiNetInfo;
import com.velravik.sdk.utils.ContextUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.Observable;

import java.io.IOException;

/**
 * 网络详细类型信息判断及管理类
 */
public class NetStateDetailUtil {

    private static Context getContext() {
        return ContextUtil.get().getContext();
    }


    /**
     * 是否是移动网络
     */
    public static boolean isMobile(NetDetailType type) {
        // WIFI, NONE and any other value give false.
        return type == NetDetailType.MOBILE_2G || type == NetDetailType.MOBILE_3G
                || type == NetDetailType.MOBILE_4G || type == NetDetailType.MOBILE_5G;
    }


    /**
     * 获取当前网络状态信息
     */
    public static MobileNetInfo getCurrentMobileInfo() {
        NetworkInfo networkInfo = NetStateBaseUtil.getNetWorkInfo();

        MobileNetInfo.Builder histoy = new MobileNetInfo.Builder();
        if (networkInfo == null) {
            return null;
        } else {
            // The NetworkInfo extra info is stored as the carrier. The SSID slot holds the numeric
            // connection type followed by the detail type's string, the same id that
            // getCurrentNetId builds for mobile.
            return histoy.setCarrier(networkInfo.getExtraInfo())
                    .setNetType(NetStateBaseUtil.getNetType())
                    .setSSid(String.valueOf(networkInfo.getType()) + NetDetailType.getString(NetStateBaseUtil.getNetDetailType())).builder();
        }
    }

    public static BaseNetInfo getCurrentNetInfo() {
        // Calling this may create the singleton, which in turn runs initBaseNetInfo.
        return NetChangeManager.getSingleInstance().getCurrNetInfo();
    }
    public static BaseNetInfo getPreNetInfo() {
        return NetChangeManager.getSingleInstance().getPreNetInfo();
    }

    /**
     * 从WifiInfo中获取wifi信息
     *
     * @return 返回一个WifiNetInfo类实体
     */
    public static WifiNetInfo getCurrentWifiInfo() {
        WifiManager wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return new WifiNetInfo.Builder()
                .setDhcpInfo(wifiManager.getDhcpInfo())
                .setSSid(wifiInfo.getSSID())
                .setLinkSpeed(wifiInfo.getLinkSpeed())
                .setQuality(getWifiNetQuality())
                .setBssid(wifiInfo.getBSSID())
                .build();
    }
    /**
     * Seeds the current snapshot only when none exists, and always with Wi-Fi info marked WIFI,
     * whatever the actual network is.
     */
    public static void initBaseNetInfo(){
        if(getCurrentNetInfo() == null){
            BaseNetInfo baseNetInfo = NetStateDetailUtil.getCurrentWifiInfo();
            baseNetInfo.setType(NetType.WIFI);
            saveCurrentNetInfo(baseNetInfo);
        }
    }


    public static void saveCurrentNetInfo(BaseNetInfo baseNetInfo){
        NetChangeManager.getSingleInstance().setCurrNetInfo(baseNetInfo);
    }

    public static void savePreNetInfo(BaseNetInfo baseNetInfo){
        NetChangeManager.getSingleInstance().setPreNetInfo(baseNetInfo);
    }

    /**
     * 当前wifi的信号强度（RSSI）
     */
    public static int getWifiNetQuality() {
        WifiManager manager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = manager.getConnectionInfo();
        if (wifiInfo != null) {
            // The RSSI is in dBm and is normally negative, so the 0 returned below stands apart
            // from real readings.
            return wifiInfo.getRssi();
        }
        return 0;
    }

    public static int getWIfiSpeed() {
        // Returns the link speed only when the active network is connected Wi-Fi; otherwise it
        // returns 0.
        if (NetStateBaseUtil.getNetDetailType() == NetDetailType.WIFI) {
            WifiManager wifiManager = (WifiManager) getContext()
                    .getSystemService(Context.WIFI_SERVICE);

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return wifiInfo.getLinkSpeed();
        }
        return 0;
    }

    public static String getCurrentWifiSSid() {
        WifiNetInfo nowInfo = getCurrentWifiInfo();
        return nowInfo.getSsid();
    }

    public static String getCurrentNetId() {
        // Wi-Fi gives the SSID and mobile gives the type number plus the detail string; OTHER and
        // NONE give "no-link".
        if (NetStateBaseUtil.getNetType() == NetType.WIFI) {
            return getCurrentWifiSSid();
        } else if (NetStateBaseUtil.getNetType() == NetType.MOBILE) {
            return String.valueOf(NetStateBaseUtil.getNetWorkInfo().getType()) + NetDetailType.getString(NetStateBaseUtil.getNetDetailType());
        }
        return "no-link";
    }

    /**
     * 检测手机是否连接的外网
     */
    public static void checkNetIsConnected(final String url, final NetCheckLinkedCallback callback) {
        // Any response, whatever its status code, reports true; only onFailure reports false. Both
        // results pass through observeOn(Schedulers.io()) before the callback runs.
        final OkHttpClient httpClient = new OkHttpClient();
        // Request.Builder.url throws IllegalArgumentException for a URL that is not http or https,
        // synchronously in the caller.
        final Request request = new Request.Builder().url(url).build();

        // enqueue returns at once, so this method returns before the check finishes and the result
        // arrives only through the callback.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Observable.just("false").observeOn(Schedulers.io()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        callback.checkNetLinked(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                // Closing the body releases the connection; its content is never read, because
                // only the fact of a response matters.
                response.body().close();
                Observable.just("true").observeOn(Schedulers.io()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        callback.checkNetLinked(true);
                    }
                });
            }
        });
    }
}
