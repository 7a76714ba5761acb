/*
 * Shared base for the player controllers: it holds the PlayerEventListener that receives play
 * states, hands out the SDK command object and the connection, video and audio dispatchers from
 * the SdkManager singleton, and builds CmdDeviceInfo requests for a Device. CmdSubscriber gives
 * command subscribers a no-op completion and an error handler that only logs, so subclasses supply
 * onNext and replace onError where a failure must reach the listener.
 */
package com.velravik.player.video;

import androidx.annotation.NonNull;

import com.velravik.player.listener.PlayerEventListener;
import com.velravik.sdk.device.AudioDispatcher;
import com.velravik.sdk.device.Command;
import com.velravik.sdk.device.ConnectionDispatcher;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.VideoDispatcher;
import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.constant.ConnectWay;
import com.velravik.sdk.device.constant.LiveType;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.sdk.utils.device.DeviceFeatureHelper;

import rx.Subscriber;

/**
 * Descrption: 业务点基类
 */

public class BasePlayerController {

    /**
     * Set through setListener; the callbacks in this package call it through the controller
     * without a null check, so it has to be set before any command or player callback fires.
     */
    protected PlayerEventListener listener;

    public void setListener(PlayerEventListener listener) {
        this.listener = listener;
    }

    /**
     * Looked up on each call rather than cached, so it is whatever SdkManager.get() returns at
     * call time; the dispatcher getters below work the same way.
     */
    protected Command getCommand() {

        return SdkManager.get().command();
    }

    protected ConnectionDispatcher getConnectionDispatcher() {
        return SdkManager.get().cbDispatcher().connectionDispatcher();
    }

    public abstract static class CmdSubscriber<T> extends Subscriber<T> {

        @Override
        public void onCompleted() {

        }

        /**
         * Subclasses that override this replace the log line unless they call super, as
         * StopCmdSubscriber does and SdRecordCmdSubscriber does not.
         */
        @Override
        public void onError(java.lang.Throwable e) {

            LogUtil.e("onResponse onError: " + e);

        }
    }

    public PlayerEventListener getListener() {
        return listener;
    }

    protected VideoDispatcher getVideoDispatcher() {
        return SdkManager.get().cbDispatcher().videoDispatcher();
    }


    protected AudioDispatcher getAudioDispatcher() {
        return SdkManager.get().cbDispatcher().audioDispatcher();
    }



    /**
     * All three factories fill the device id, device type and NORMAL live type the same way and
     * differ only in connection way; this one always uses VIDEO.
     */
    @NonNull
    public static CmdDeviceInfo createDeviceInfo(Device device) {
        CmdDeviceInfo deviceInfo = new CmdDeviceInfo();
        deviceInfo.setDevice_id(device.getDeviceId());
        deviceInfo.setDevice_type(device.getDeviceType());
        deviceInfo.setLive_type(LiveType.NORMAL);

        deviceInfo.setDevice_name("");
        deviceInfo.setDevice_pass("");

        deviceInfo.setConnectWay(ConnectWay.VIDEO);
        return deviceInfo;
    }

    @NonNull
    public static CmdDeviceInfo createDeviceInfo(Device device, ConnectWay connectWay) {
        CmdDeviceInfo deviceInfo = new CmdDeviceInfo();
        deviceInfo.setDevice_id(device.getDeviceId());
        deviceInfo.setDevice_type(device.getDeviceType());
        deviceInfo.setLive_type(LiveType.NORMAL);

        deviceInfo.setDevice_name("");
        deviceInfo.setDevice_pass("");

        deviceInfo.setConnectWay(connectWay);
        return deviceInfo;
    }

    /**
     * Voice play picks AUDIO only for devices that are not single-connection; for example voice
     * play on a single-connection device falls back to VIDEO, as does any call with isVoicePlay
     * false.
     */
    @NonNull
    public static CmdDeviceInfo createDeviceInfo(Device device, boolean isVoicePlay) {
        CmdDeviceInfo deviceInfo = new CmdDeviceInfo();
        deviceInfo.setDevice_id(device.getDeviceId());
        deviceInfo.setDevice_type(device.getDeviceType());
        deviceInfo.setLive_type(LiveType.NORMAL);

        deviceInfo.setDevice_name("");
        deviceInfo.setDevice_pass("");
        if (isVoicePlay) {
            if (!DeviceFeatureHelper.isSingleConnection(device)) {
                deviceInfo.setConnectWay(ConnectWay.AUDIO);
            } else {
                deviceInfo.setConnectWay(ConnectWay.VIDEO);
            }
        } else {
            deviceInfo.setConnectWay(ConnectWay.VIDEO);
        }
        return deviceInfo;
    }
}
