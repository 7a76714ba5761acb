/*
 * Handles connectivity-change broadcasts by saving the previous and current network snapshots into
 * the NetChangeManager singleton, then notifying each registered NetChangeCallback and posting the
 * current NetDetailType on the default EventBus. The snapshot is saved before any callback runs,
 * so a callback that reads NetStateDetailUtil.getCurrentNetInfo or getPreNetInfo sees the state
 * for this change. When connected, every callback is called; when not, only callbacks whose
 * isNoNetNotify returns true are called.
 */
package com.velravik.sdk.netstate.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.netstate.callback.NetChangeCallback;
import com.velravik.sdk.netstate.constant.NetDetailType;
import com.velravik.sdk.netstate.constant.NetType;
import com.velravik.sdk.netstate.entity.BaseNetInfo;
import com.velravik.sdk.netstate.util.NetChangeManager;
import com.velravik.sdk.netstate.util.NetStateBaseUtil;
import com.velravik.sdk.netstate.util.NetStateDetailUtil;
import com.velravik.sdk.utils.ContextUtil;

import org.greenrobot.eventbus.EventBus;

public class NetCheckReceiver extends BroadcastReceiver {
    private static final String NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * 保存当前的网络状态
     */
    private void saveCurrentInfo(Context context) {
        final NetworkInfo networkInfo = NetStateBaseUtil.getNetWorkInfo();
        if (networkInfo != null) {
            if (networkInfo.isConnected()) {
                // This broadcast goes out only when the active network is connected, so its
                // listeners hear about a recovery, not about a loss.
                Intent intent = new Intent("com.velravik.video.network_recover");
                context.sendBroadcast(intent);
            }
            BaseNetInfo baseNetInfo = null;
            //保存上次状态
            NetStateDetailUtil.savePreNetInfo(NetStateDetailUtil.getCurrentNetInfo());
            if (networkInfo != null) {
                // Any connected type that is not WIFI is stored as mobile info, including a mobile
                // network whose subtype maps to NONE.
                if (NetStateBaseUtil.getNetDetailType() == NetDetailType.WIFI) {
                    baseNetInfo = NetStateDetailUtil.getCurrentWifiInfo();
                    baseNetInfo.setType(NetType.WIFI);
                } else {
                    baseNetInfo = NetStateDetailUtil.getCurrentMobileInfo();
                    if (baseNetInfo != null) {
                        baseNetInfo.setType(NetType.MOBILE);
                    }
                }
            }
            //保存当前状态
            NetStateDetailUtil.saveCurrentNetInfo(baseNetInfo);
        }
    }

    /**
     * 网络状态发生变化回调
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !NET_CHANGE_ACTION.equals(intent.getAction())) {
            return;
        }
        // The NetStateBaseUtil lookups all go through this shared context, so without it nothing
        // is saved or dispatched.
        if (ContextUtil.get().getContext() == null) {
            return;
        }
        //保存当前状态至单利中，各处可以获取
        saveCurrentInfo(context);
        // If one callback throws, the loop stops there: later callbacks and the EventBus post are
        // skipped, and the exception is only logged.
        try {
            //网络业务在这个回调回调里面接收,有网络/网络连接外只回调没有网络的接口
            for (NetChangeCallback callback : NetChangeManager.getSingleInstance().getNetChangeCallBackList()) {
                // Connectivity is queried again for each callback, so callbacks in one pass can
                // get different answers if the state changes meanwhile.
                if (NetStateBaseUtil.isConnected()) {
                    callback.netChangeCall(NetStateBaseUtil.getNetDetailType());
                } else {
                    if (callback.isNoNetNotify()) {
                        callback.netChangeCall(NetStateBaseUtil.getNetDetailType());
                    }
                }
            }
            EventBus.getDefault().post(NetStateBaseUtil.getNetDetailType());
        } catch (Exception e) {
            Log.save("NetCheckReceiver", "onReceive, error executing callbacks, ex=" + e.getMessage());
        }
    }
}
