/*
 * Keeps one lazily built instance of each device dispatcher, all sharing the DeviceManager passed
 * to the constructor. Each accessor creates its dispatcher on the first call and returns the same
 * one afterwards. The auto-start dispatcher is instead built in the constructor, so its accessor
 * never returns null. Only the device-status accessor takes a lock.
 */
package com.velravik.sdk.device;

public class CallbackDispatcher {
    private final DeviceManager deviceManager;
    private DeviceStatusDispatcher deviceStatusDispatcher;
    private AppConfDispatcher appConfHandler;
    private AudioDispatcher audioDispatcher;
    private VideoDispatcher videoDispatcher;
    private ConnectionDispatcher connectionDispatcher;
    private ExtendDispatcher extendDispatcher;
    private SearchDispatcher searchDispatcher;
    private VideoAutoStartDispatcher autoStartDispatcher;

    CallbackDispatcher(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
        autoStartDispatcher = new VideoAutoStartDispatcher(deviceManager);
    }


    /**
     * @return 设备状态回调
     */
    public DeviceStatusDispatcher deviceStatusDispatcher() {
        // The lock is on the class object, so it is shared by every CallbackDispatcher instance.
        synchronized (CallbackDispatcher.class) {
            if (deviceStatusDispatcher == null) {
                deviceStatusDispatcher = new DeviceStatusDispatcher(deviceManager);
            }
            return deviceStatusDispatcher;
        }
    }

    public AppConfDispatcher appConfCallbackHandler() {
        // Uses the same lazy pattern, written as a single conditional expression with no lock.
        return appConfHandler == null ? (appConfHandler = new AppConfDispatcher(deviceManager)) : appConfHandler;
    }

    /**
     * 处理音频包回调
     */
    public AudioDispatcher audioDispatcher() {
        if (audioDispatcher == null) {
            // Constructing the AudioDispatcher registers a native audio callback with the device
            // manager and creates its executor, so this first call has those side effects.
            audioDispatcher = new AudioDispatcher(deviceManager);
        }
        return audioDispatcher;
    }

    /**
     * 处理视频回调
     */
    public VideoDispatcher videoDispatcher() {
        if (videoDispatcher == null) {
            videoDispatcher = new VideoDispatcher(deviceManager);
        }
        return videoDispatcher;
    }

    /**
     * 处理连接回调
     */
    public ConnectionDispatcher connectionDispatcher() {
        if (connectionDispatcher == null) {
            connectionDispatcher = new ConnectionDispatcher(deviceManager);
        }
        return connectionDispatcher;
    }

    public ExtendDispatcher extendDispatcher() {
        if (extendDispatcher == null) {
            extendDispatcher = new ExtendDispatcher(deviceManager);
        }
        return extendDispatcher;
    }

    public SearchDispatcher searchDispatcher() {
        if (searchDispatcher == null) {
            searchDispatcher = new SearchDispatcher(deviceManager);
        }
        return searchDispatcher;
    }

    public VideoAutoStartDispatcher autoStartDispatcher() {
        return autoStartDispatcher;
    }
}
