package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetSensorStatusRequest;
import com.velravik.sdk.device.service.response.GetSensorStatusResponse;
import com.velravik.sdk.device.service.cmd.smarthome.GetSensorStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetSensorStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetSensorStatus.class)
public class ShadowGetSensorStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetSensorStatusRequest request, GetSensorStatusResponse response) {
        return FakeCamera.get().command("GetSensorStatus", deviceInfo, request, response);
    }
}
