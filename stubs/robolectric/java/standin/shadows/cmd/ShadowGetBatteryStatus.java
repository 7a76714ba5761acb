package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetBatteryStatusRequest;
import com.velravik.sdk.device.service.response.GetBatteryStatusResponse;
import com.velravik.sdk.device.service.cmd.GetBatteryStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetBatteryStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetBatteryStatus.class)
public class ShadowGetBatteryStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetBatteryStatusRequest request, GetBatteryStatusResponse response) {
        return FakeCamera.get().command("GetBatteryStatus", deviceInfo, request, response);
    }
}
