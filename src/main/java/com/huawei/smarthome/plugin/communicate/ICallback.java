package com.huawei.smarthome.plugin.communicate;

/**
 * Result of a request to the host: HostRemoteControlManager hands each bind or call answer to one of these.
 */
public interface ICallback {

    void onFailure(int errCode, String message, String response);

    void onSuccess(int code, String message, String response);
}
