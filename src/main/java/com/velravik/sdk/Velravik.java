/*
 * Public entry point of the SDK. get returns the package-private VelravikImpl singleton, which
 * callers configure with an SdkBuilder through install before using the service accessors. Startup
 * may finish later, when DNS results arrive, so the result of opening the device SDK comes through
 * SdkInitCompletedCallback, while isInitializingSdk and isInstalled report progress. destroy
 * undoes install. Some accessors throw UnInstalledException before install and others return their
 * service regardless. The two auth failure interceptors are stored here for other components to
 * fetch.
 */
package com.velravik.sdk;

import app.exception.PluginException;

import com.garviza.config.PluginConfigManager;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.util.AuthDevFailureInterceptor;
import com.velravik.sdk.http.okhttp.intercept.http.AuthFailureInterceptor;
import com.velravik.sdk.platform.service.AppService;
import com.velravik.sdk.platform.service.CloudService;
import com.velravik.sdk.platform.service.FamilyService;
import com.velravik.sdk.platform.service.IotBlobDeviceService;
import com.velravik.sdk.platform.service.IotDeviceService;
import com.velravik.sdk.location.LocationService;
import com.velravik.sdk.platform.service.MessageService;
import com.velravik.sdk.platform.service.PlatformDeviceInfoService;
import com.velravik.sdk.platform.service.PlatformDeviceService;
import com.velravik.sdk.platform.service.PushStatusService;
import com.velravik.sdk.platform.service.RomUpdateService;
import com.velravik.sdk.platform.service.SuspendService;
import com.velravik.sdk.platform.service.v5.AccountService;
import com.velravik.sdk.platform.service.v5.AirlinkService;
import com.velravik.sdk.platform.service.v5.DeviceInfoService;
import com.velravik.sdk.platform.service.v5.FaceService;
import com.velravik.sdk.romcheck.RomUpgradeCheckService;
import com.velravik.sdk.romupgrade.iot.IoTRomUpgradeService;
import com.velravik.sdk.romupgrade.ipc.IpcRomUpgradeService;

public abstract class Velravik {
    /**
     * Protected so that only subclasses, VelravikImpl among them, can be created; callers go
     * through get.
     */
    protected Velravik(){}

    /**
     * Returns the same lazily created VelravikImpl on every call.
     */
    public static Velravik get() {
        return VelravikImpl.getInstance();
    }

    public static PluginConfigManager getPluginConfigManager() {
        // Needs a completed install call: before one, getBuilder returns null and this call throws
        // a NullPointerException.
        return get().getBuilder().getPluginConfigManager();
    }

    /**
     * In VelravikImpl this throws on a null builder or when already installed, and returns the
     * same instance so calls can chain.
     */
    public abstract Velravik install(SdkBuilder builder);

    public abstract SdkBuilder getBuilder();

    public abstract DeviceInfoService getDeviceInfoService();

    public abstract RomUpgradeCheckService getRomUpgradeCheckService();

    public abstract LocationService getLocaitonService();

    /**
     * Must be set before install, because install or the deferred DNS callback invokes it without
     * checking for null.
     */
    public abstract void setSdkInitCompletedCallback(SdkInitCompletedCallback callback);

    /**
     * Carries a fixed code of 501 together with the value returned by openSdk.
     */
    public static class SdkInitException extends PluginException {
        public SdkInitException(int result) {
            super(501, result);
        }
    }
    /**
     * Receives openSdk's return value, either inside install when DNS results were cached or later
     * on the resolver's callback.
     */
    public interface SdkInitCompletedCallback {
        void onInitCompleted(int result);
    }
    /**
     * True from the start of install until openSdk has returned.
     */
    public abstract boolean isInitializingSdk();


    public abstract void destroy();

    public abstract SdkManager getDeviceSdk();

    public abstract FamilyService getFamilyService();

    public abstract PushStatusService getPushStatusService();

    public abstract RomUpdateService getRomUpdateService();

    public abstract AppService getAppService();

    public abstract CloudService getCloudService();

    public abstract MessageService getMessageService();

    public abstract PlatformDeviceInfoService getPlatformDeviceInfoService();

    public abstract PlatformDeviceService getPlatformDeviceService();

    public abstract FaceService getFaceService();

    public abstract SuspendService getSuspendService();

    public abstract AirlinkService getAirlinkService();

    public abstract IotDeviceService getIotDeviceService();

    public abstract AccountService getAccountServiceV5();

    public abstract IoTRomUpgradeService getIotRomUpgradeService();

    public abstract IpcRomUpgradeService getIpcRomUpgradeService();

    /**
     * Becomes true only after every install step has run, and false again after destroy.
     */
    public abstract boolean isInstalled();


    public abstract void adbLog();



    /**
     * 获取用于鉴权失败处理的拦截器
     */
    public abstract AuthFailureInterceptor getAuthFailureInterceptor();

    public abstract void setAuthFailureInterceptor(AuthFailureInterceptor authFailureInterceptor);

    public abstract void setAuthDevFailureInterceptor(AuthDevFailureInterceptor authFailureInterceptor);

    public abstract AuthDevFailureInterceptor getAuthDevFailureInterceptor();

    public abstract IotBlobDeviceService getIotBlobDeviceService();
}
