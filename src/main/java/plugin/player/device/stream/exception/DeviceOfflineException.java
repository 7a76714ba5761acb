/*
 * Marks the device-state failure of an offline device by handing OnlineType.OFFLINE to the
 * DeviceStateException base.
 */
package plugin.player.device.stream.exception;

import com.garviza.huawei.remote.mediacontrol.DeviceStateException;
import com.velravik.sdk.platform.constant.device.OnlineType;

/**
 * The device to play is offline.
 */
public class DeviceOfflineException extends DeviceStateException {

    public DeviceOfflineException() {
        super(OnlineType.OFFLINE);
    }
}
