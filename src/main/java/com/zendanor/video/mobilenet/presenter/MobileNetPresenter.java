/*
 * Tells a MobileNetView when playback moves between Wi-Fi and mobile data, and does so only while
 * the auto-play setting is off. subscribe registers a NetChangeListener with the shared
 * NetChangeManager, and that listener calls back into this presenter's view. unsubscribe cancels
 * the observer and drops any delayed task. startDelayedCheck shows the mobile state at once, then
 * posts a ResumeTask that reports Wi-Fi three seconds later. The view field is package-visible so
 * that both helper classes can reach it.
 */
package com.zendanor.video.mobilenet.presenter;

import android.os.Handler;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.netstate.callback.NetChangeCallback;
import com.velravik.sdk.netstate.constant.NetDetailType;
import com.velravik.sdk.netstate.util.NetChangeManager;
import com.velravik.sdk.netstate.util.NetStateBaseUtil;
import com.zendanor.video.mobilenet.view.MobileNetView;
import com.zendanor.video.util.PlaySettings;

/**
 * Desc: MobilePlayPre
 */
public class MobileNetPresenter implements MobileNetController {

    MobileNetView view;
    private NetChangeCallback netChangeListener;
    private Handler handler;

    public MobileNetPresenter(MobileNetView view) {
        this.view = view;
        // The no-argument Handler binds to the looper of the thread that builds the presenter.
        // That thread must have a Looper, such as the main thread, and ResumeTask later runs on
        // it.
        handler = new Handler();
    }

    public void startDelayedCheck() {
        view.onSwitchToMobile();
        // 3000L is in milliseconds. The view gets onSwitchToMobile now and onSwitchToWifi after
        // the delay, unless unsubscribe removes the task first.
        handler.postDelayed(new ResumeTask(this), 3000L);
    }

    @Override
    public void unsubscribe() {
        if (netChangeListener != null) {
            NetChangeManager.getSingleInstance().cancelObserver(netChangeListener);
        }
        // Clearing with a null token removes every pending post on this handler, including a
        // ResumeTask still waiting.
        handler.removeCallbacksAndMessages(null);
        handler.removeMessages(0);
    }

    @Override
    public void subscribe() {
        // With auto-play on, no listener is created and netChangeListener keeps whatever value it
        // already had.
        if (!PlaySettings.getAutoPlay(VelravikApplication.getInstance().getSdkVersion())) {
            netChangeListener = new NetChangeListener(this);
            NetChangeManager.getSingleInstance().subscribeObserver(netChangeListener);
        }
    }

    /**
     * Only these four detail types count as mobile data.
     */
    final boolean isMobileNetType(NetDetailType netType) {
        if (netType == NetDetailType.MOBILE_2G || netType == NetDetailType.MOBILE_3G || netType == NetDetailType.MOBILE_4G || netType == NetDetailType.MOBILE_5G) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isUsingMobileData() {
        boolean isConnected = NetStateBaseUtil.isMobileConnected();
        boolean autoPlay = PlaySettings.getAutoPlay(VelravikApplication.getInstance().getSdkVersion());
        Log.d("MobilePlayPre", "checkIsMobileNet, isConnected=" + isConnected + ", auto=" + autoPlay);
        // Mobile connected with auto-play off gives true. Mobile connected with auto-play on gives
        // false, and so does any case with no mobile connection.
        return isConnected && !autoPlay;
    }
}
