package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.ListSensorRequest;
import com.velravik.sdk.device.service.response.ListSensorResponse;
import com.velravik.sdk.device.service.cmd.smarthome.ListSensor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native ListSensor command of the device SDK library: the camera stand-in answers it.
 */
@Implements(ListSensor.class)
public class ShadowListSensor {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, ListSensorRequest request, ListSensorResponse response) {
        return FakeCamera.get().command("ListSensor", deviceInfo, request, response);
    }
}
