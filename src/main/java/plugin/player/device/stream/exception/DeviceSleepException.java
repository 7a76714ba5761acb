/*
 * Marks the device-state failure of a sleeping device by handing OnlineType.SLEEP to the
 * DeviceStateException base.
 */
package plugin.player.device.stream.exception;

import com.garviza.huawei.remote.mediacontrol.DeviceStateException;
import com.velravik.sdk.platform.constant.device.OnlineType;

/**
 * The device to play is asleep.
 */
public class DeviceSleepException extends DeviceStateException {

    public DeviceSleepException() {
        super(OnlineType.SLEEP);
    }
}
