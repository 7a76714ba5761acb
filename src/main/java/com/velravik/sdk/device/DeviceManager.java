/*
 * Declares the JNI bridge to the native device library. It covers setup and teardown, mode,
 * credentials and server settings, local search, upgrade lifecycle, debug hooks, and app
 * configuration. Most members are native declarations. The only Java code consists of two public
 * wrappers, which pass upgrade listeners straight to their native registrations. Dispatchers such
 * as ConnectionDispatcher, ExtendDispatcher and SearchDispatcher take a DeviceManager and register
 * their forwarders through the native_register methods. The natives can only run after the library
 * has been loaded, which SdkManager does in its static block.
 */
package com.velravik.sdk.device;

import androidx.collection.ArrayMap;

import com.velravik.sdk.device.bean.EucAppConf;
import com.velravik.sdk.device.callback.AppConfCallback;
import com.velravik.sdk.device.callback.OnConnectionStatusCallback;
import com.velravik.sdk.device.callback.OnDevStatusChangeCallback;
import com.velravik.sdk.device.callback.OnLocalSearchCallback;
import com.velravik.sdk.device.callback.OnVideoAutoStartCallback;
import com.velravik.sdk.device.callback.data.OnAudioDataCallback;
import com.velravik.sdk.device.callback.data.OnExtendDataCallback;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.sdk.device.constant.UpgradeType;
import com.velravik.sdk.device.upgrade.OnProgressListener;
import com.velravik.sdk.device.upgrade.OnUpgradeFailedListener;
import com.velravik.sdk.device.upgrade.Upgrade;

/**
 * Description : DeviceManager
 */
public class DeviceManager {

    private NativeOnUpgradeProgressCallback upgradeProgressCallback;
    private NativeOnUpgradeStatusCallback upgradeStatusCallback;
    private NativeOnUpgradeStatusCallback upgradeStatusBackupCallback;
    private ArrayMap<Long, OnProgressListener> progressListeners;
    private ArrayMap<Long, OnUpgradeFailedListener> upgradeFailedListeners;

    /**
     * Native hook that receives upgrade progress events.
     */
    native void native_registerUpgradeProgressCallback(OnProgressListener callback);

    /**
     * Public entry point that forwards the listener to the native layer without storing it on the
     * Java side.
     */
    public void registerUpgradeProgressListener(OnProgressListener callback){
        native_registerUpgradeProgressCallback(callback);
    }

    native void native_registerUpgradeStatusCallback(OnUpgradeFailedListener callback);

    /**
     * Forwards the failure listener to the native upgrade-status registration.
     */
    public void registerUpgradeFailedListener(OnUpgradeFailedListener callback) {
        native_registerUpgradeStatusCallback(callback);
    }



    //region native methods

    public native void native_trigupDateConn(int timeout);

    /**
     * Receives an integer mode. SdkManager.setMode passes 0 for ONLINE and 1 for LOCAL.
     */
    public native int native_setMode(int mode);

    public native String native_libVersion();

    public native int native_setUserInfo(String username, String password, String clientId, int type);

    /**
     * Takes a cache directory path. SdkManager marks the SDK initialized only when this returns 0.
     */
    public native int native_init(String cacheDir);

    public native int native_deinit();

    /**
     * The upgrade methods take a long upgradeId that identifies an upgrade on the native side.
     */
    public native int native_restoreUpgrade(long upgradeId);
    public native void native_destroyUpgrade(long upgradeId);

    /**
     * Creates the Java Upgrade object for a device. The type is passed both as a string and as the
     * enum.
     */
    public native Upgrade native_upgradeCreate(String devId, String upgradeTypeStr, UpgradeType upgradeType, String upgradeUrl);


    //region dev callbacks
    public native void native_registerConnCallback(OnConnectionStatusCallback callback);

    /**
     * The callback registrations below each accept one callback object. The dispatchers pass their
     * forwarders here.
     */
    public native void native_registerDevStatusChangeCallback(OnDevStatusChangeCallback callback);

    public native void native_registerLocalSearchCallback(OnLocalSearchCallback callback);

    public native void native_registerExtendDataCallback(OnExtendDataCallback callback);

    public native void native_registerVideoDataCallback(OnVideoDataCallback callback);

    public native void native_registerAudioDataCallback(OnAudioDataCallback callback);

    public native void native_registerAutoStartVideoCallback(OnVideoAutoStartCallback callback);
    //endregion

    public native int native_setDdpSuite(int suiteId);

    public native int native_setSakSsk(String sak, String ssk);

    public native int native_setServerIp(String addr, String netType);

    /**
     * Expects the six-byte MAC array that SdkManager.macToBytes builds from a colon-separated
     * string.
     */
    public native int native_setWifiBssid(byte[] mac);

    /**
     * Local search results reach SearchDispatcher through the forwarder registered via
     * native_registerLocalSearchCallback.
     */
    public native int native_startLocalSearch();

    public native int native_stopLocalSearch();

    public native boolean native_setRelayInfo(String addr, int port);

    /**
     * Start, confirm, cancel and pause all use the upgradeId. Confirm also takes the Upgrade
     * object.
     */
    public native int native_startUpgrade(long upgradeId);
    public native int native_confirmUpgrade(long upgradeId, Upgrade upgrade);
    public native int native_cancelUpgrade(long upgradeId);
    public native int native_pauseUpgrade(long upgradeId);

    public native int native_setCookie(String cookie);

    //region debug
    public static native void nativeDebug(boolean val);

    /**
     * Static, like nativeDebug, so it can be called without a DeviceManager instance.
     */
    public static native void nativeRegisterDebugListener(OnDebugListener callback);
    //endregion


    // APP 应用配置管理接口
    public native int nInitAppConfDetail(EucAppConf appConf);

    /**
     * The nX methods are the app configuration interface. They take configuration beans, callbacks
     * or a token and return native status codes.
     */
    public native int nSetAppConfCallback(AppConfCallback appConfCallback);

    public native int nUnInitAppConfDetail();

    public native int nUpdateDnsInfo(EucAppConf appConf);

    public native int nSetAppAccessToken(String appAccessToken);
    //endregion

}
