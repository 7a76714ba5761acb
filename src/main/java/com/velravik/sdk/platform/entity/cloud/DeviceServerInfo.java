/*
 * Holds the server details for one device: host, port and path, plus a server path field that only
 * has a getter.
 */
package com.velravik.sdk.platform.entity.cloud;

public class DeviceServerInfo {
    private String deviceId;
    private String path;
    private int port;
    private String server;
    /**
     * Read by getServerPath; this class declares no setter for it.
     */
    private String serverPath;

    public String getDeviceId() {
        return deviceId;
    }

    public String getServerPath() {
        return serverPath;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setServer(String server) {
        this.server = server;
    }
}
