/*
 * Drives IPC-device firmware work through three kinds of call: a check over several devices, an
 * order to download firmware to one device, and an order to start the upgrade on one device. Each
 * method builds its request from the arguments, calls the matching IpcRomUpgradeInterface method
 * on a service made by ApiServiceCreator, and returns PlatformObservableWrapper's get() over that
 * response stream and request. The check posts to its own endpoint path, while download and update
 * share one path and differ only in request body and response type. The three-argument download
 * and update overloads send is_downloaded as false; the instance is created on first use and holds
 * no other state.
 */
package com.velravik.sdk.romupgrade.ipc;

import com.velravik.sdk.http.retrofit.ApiServiceCreator;
import com.velravik.sdk.platform.observable.PlatformObservableWrapper;

import rx.Observable;

import java.util.List;

/**
 * IPC固件升级服务类
 */
public class IpcRomUpgradeService {


    private static IpcRomUpgradeService mInstance;

    private IpcRomUpgradeService() {
    }

    public static IpcRomUpgradeService getInstance() {
        if (mInstance == null) {
            mInstance = new IpcRomUpgradeService();
        }
        return mInstance;
    }

    /**
     * 固件检测---Ipc设备
     *
     * @param clientType
     * @param deviceIds
     * @return
     */
    public Observable<IpcRomCheckResult> getIpcRomCheck(int clientType, List<String> deviceIds) {
        IpcRomUpgradeInterface ipcRomUpgradeInterface = new ApiServiceCreator<>(IpcRomUpgradeInterface.class).createRxService();
        IpcRomCheckRequest request = new IpcRomCheckRequest(clientType, deviceIds);
        Observable<IpcRomCheckResponse> apiObservable = ipcRomUpgradeInterface.ipcCheckRom(request);
        return new PlatformObservableWrapper<IpcRomCheckResponse, IpcRomCheckResult>(apiObservable, request, true) {
        }.get();
    }

    /**
     * 下载固件---Ipc设备
     *
     * @param clientType
     * @param deviceId
     * @param file_type
     * @param is_downloaded
     * @return
     */
    public Observable<IpcRomDownloadResult> orderIpcDownloadRom(int clientType, String deviceId, String file_type, boolean is_downloaded) {
        IpcRomUpgradeInterface ipcRomUpgradeInterface = new ApiServiceCreator<>(IpcRomUpgradeInterface.class).createRxService();
        IpcRomDownloadRequest request = new IpcRomDownloadRequest(clientType, deviceId, file_type, is_downloaded);
        Observable<IpcRomDownloadResponse> apiObservable = ipcRomUpgradeInterface.ipcDownloadRom(request);
        return new PlatformObservableWrapper<IpcRomDownloadResponse, IpcRomDownloadResult>(apiObservable, request, true) {}.get();
    }

    /**
     * 开始处理升级---Ipc设备
     *
     * @param clientType
     * @param deviceId
     * @param type
     * @param is_downloaded
     * @return
     */
    public Observable<IpcRomUpdateResult> orderIpcUpdateRom(int clientType, String deviceId, int type, boolean is_downloaded) {
        // The update request carries an int type where the download request carries a String
        // file_type, so the two orders are not built from the same arguments.
        IpcRomUpgradeInterface ipcRomUpgradeInterface = new ApiServiceCreator<>(IpcRomUpgradeInterface.class).createRxService();
        // The request's last argument is is_downloaded.
        IpcRomUpdateRequest request = new IpcRomUpdateRequest(clientType, deviceId, type, is_downloaded);
        Observable<IpcRomUpdateResponse> apiObservable = ipcRomUpgradeInterface.ipcUpdateRom(request);
        return new PlatformObservableWrapper<IpcRomUpdateResponse, IpcRomUpdateResult>(apiObservable, request, true) {}.get();
    }

    /**
     * 下载固件---Ipc设备
     *
     * @param clientType
     * @param deviceId
     * @param file_type
     * @return
     */
    public Observable<IpcRomDownloadResult> orderIpcDownloadRom(int clientType, String deviceId, String file_type) {
        IpcRomUpgradeInterface ipcRomUpgradeInterface = new ApiServiceCreator<>(IpcRomUpgradeInterface.class).createRxService();
        IpcRomDownloadRequest request = new IpcRomDownloadRequest(clientType, deviceId, file_type, false);
        Observable<IpcRomDownloadResponse> apiObservable = ipcRomUpgradeInterface.ipcDownloadRom(request);
        return new PlatformObservableWrapper<IpcRomDownloadResponse, IpcRomDownloadResult>(apiObservable, request, true) {}.get();
    }

    /**
     * 开始处理升级---Ipc设备
     *
     * @param clientType
     * @param deviceId
     * @param type
     * @return
     */
    public Observable<IpcRomUpdateResult> orderIpcUpdateRom(int clientType, String deviceId, int type) {
        IpcRomUpgradeInterface ipcRomUpgradeInterface = new ApiServiceCreator<>(IpcRomUpgradeInterface.class).createRxService();
        // Sends false as the last request argument, the same request as the four-argument overload
        // builds with is_downloaded set to false.
        IpcRomUpdateRequest request = new IpcRomUpdateRequest(clientType, deviceId, type, false);
        Observable<IpcRomUpdateResponse> apiObservable = ipcRomUpgradeInterface.ipcUpdateRom(request);
        return new PlatformObservableWrapper<IpcRomUpdateResponse, IpcRomUpdateResult>(apiObservable, request, true) {}.get();
    }
}
