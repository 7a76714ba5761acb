/*
 * Forwards the DeviceManager native calls to the shared CameraLink.get() object, its upgrades()
 * and appConf() parts, except native_libVersion, which returns the fixed CameraLink.LIB_VERSION.
 * Registered callbacks are handed on to CameraLink, and most settings become keyed setting(...)
 * calls. native_setSakSsk ORs its two results, so any nonzero code from either call makes the
 * whole result nonzero. native_setRelayInfo gives true only for a non-null address, a port above 0
 * and a setting result of 0.
 */
package standin.shadows;

import com.velravik.sdk.device.DeviceManager;
import com.velravik.sdk.device.OnDebugListener;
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

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import standin.camera.CameraLink;

/**
 * Stand-in for the native methods of DeviceManager (library velravik_sdk_device): the SDK's
 * link to the cameras. It hands every registered callback and setting to the camera stand-in
 * (standin.camera.CameraLink / FakeCamera) and runs firmware upgrades there.
 */
@Implements(DeviceManager.class)
public class ShadowDeviceManager {

    @RealObject
    DeviceManager realObject;

    @Implementation
    protected void native_registerUpgradeProgressCallback(OnProgressListener callback) {
        CameraLink.get().upgrades().setProgressListener(callback);
    }

    @Implementation
    protected void native_registerUpgradeStatusCallback(OnUpgradeFailedListener callback) {
        CameraLink.get().upgrades().setFailedListener(callback);
    }

    @Implementation
    protected void native_trigupDateConn(int timeout) {
        CameraLink.get().updateConnections();
    }

    @Implementation
    protected int native_setMode(int mode) {
        return CameraLink.get().setMode(mode);
    }

    @Implementation
    protected String native_libVersion() {
        return CameraLink.LIB_VERSION;
    }

    @Implementation
    protected int native_setUserInfo(String username, String password, String clientId, int type) {
        return CameraLink.get().setUserInfo(username, password, clientId, type);
    }

    @Implementation
    protected int native_init(String cacheDir) {
        return CameraLink.get().init(cacheDir);
    }

    @Implementation
    protected int native_deinit() {
        return CameraLink.get().deinit();
    }

    @Implementation
    protected int native_restoreUpgrade(long upgradeId) {
        return CameraLink.get().upgrades().restore();
    }

    @Implementation
    protected void native_destroyUpgrade(long upgradeId) {
        CameraLink.get().upgrades().destroy();
    }

    @Implementation
    protected Upgrade native_upgradeCreate(String devId, String upgradeTypeStr, UpgradeType upgradeType, String upgradeUrl) {
        return CameraLink.get().upgrades().create(realObject, devId, upgradeTypeStr, upgradeType, upgradeUrl);
    }

    @Implementation
    protected void native_registerConnCallback(OnConnectionStatusCallback callback) {
        CameraLink.get().setConnectionCallback(callback);
    }

    @Implementation
    protected void native_registerDevStatusChangeCallback(OnDevStatusChangeCallback callback) {
        CameraLink.get().setDevStatusCallback(callback);
    }

    @Implementation
    protected void native_registerLocalSearchCallback(OnLocalSearchCallback callback) {
        CameraLink.get().setSearchCallback(callback);
    }

    @Implementation
    protected void native_registerExtendDataCallback(OnExtendDataCallback callback) {
        CameraLink.get().setExtendCallback(callback);
    }

    @Implementation
    protected void native_registerVideoDataCallback(OnVideoDataCallback callback) {
        CameraLink.get().addVideoCallback(callback);
    }

    @Implementation
    protected void native_registerAudioDataCallback(OnAudioDataCallback callback) {
        CameraLink.get().addAudioCallback(callback);
    }

    @Implementation
    protected void native_registerAutoStartVideoCallback(OnVideoAutoStartCallback callback) {
        CameraLink.get().setAutoStartCallback(callback);
    }

    @Implementation
    protected int native_setDdpSuite(int suiteId) {
        return CameraLink.get().setting("ddpSuite", suiteId);
    }

    @Implementation
    protected int native_setSakSsk(String sak, String ssk) {
        return CameraLink.get().setting("sak", sak) | CameraLink.get().setting("ssk", ssk);
    }

    @Implementation
    protected int native_setServerIp(String addr, String netType) {
        return CameraLink.get().setting("server." + netType, addr);
    }

    @Implementation
    protected int native_setWifiBssid(byte[] mac) {
        return CameraLink.get().setting("bssid", mac);
    }

    @Implementation
    protected int native_startLocalSearch() {
        return CameraLink.get().startLocalSearch();
    }

    @Implementation
    protected int native_stopLocalSearch() {
        return CameraLink.get().stopLocalSearch();
    }

    @Implementation
    protected boolean native_setRelayInfo(String addr, int port) {
        return addr != null && port > 0 && CameraLink.get().setting("relay", addr + ":" + port) == 0;
    }

    @Implementation
    protected int native_startUpgrade(long upgradeId) {
        return CameraLink.get().upgrades().start();
    }

    @Implementation
    protected int native_confirmUpgrade(long upgradeId, Upgrade upgrade) {
        return CameraLink.get().upgrades().confirm(upgrade);
    }

    @Implementation
    protected int native_cancelUpgrade(long upgradeId) {
        return CameraLink.get().upgrades().cancel();
    }

    @Implementation
    protected int native_pauseUpgrade(long upgradeId) {
        return CameraLink.get().upgrades().pause();
    }

    @Implementation
    protected int native_setCookie(String cookie) {
        return CameraLink.get().setting("cookie", cookie);
    }

    @Implementation
    protected static void nativeDebug(boolean val) {
        CameraLink.get().setDebug(val);
    }

    @Implementation
    protected static void nativeRegisterDebugListener(OnDebugListener callback) {
        CameraLink.get().setDebugListener(callback);
    }

    @Implementation
    protected int nInitAppConfDetail(EucAppConf appConf) {
        return CameraLink.get().appConf().init(appConf);
    }

    @Implementation
    protected int nSetAppConfCallback(AppConfCallback appConfCallback) {
        return CameraLink.get().appConf().setCallback(appConfCallback);
    }

    @Implementation
    protected int nUnInitAppConfDetail() {
        return CameraLink.get().appConf().uninit();
    }

    @Implementation
    protected int nUpdateDnsInfo(EucAppConf appConf) {
        return CameraLink.get().appConf().update(appConf);
    }

    @Implementation
    protected int nSetAppAccessToken(String appAccessToken) {
        return CameraLink.get().appConf().setAccessToken(appAccessToken);
    }
}
