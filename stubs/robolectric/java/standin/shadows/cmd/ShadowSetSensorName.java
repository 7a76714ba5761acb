package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetSensorNameRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.smarthome.SetSensorName;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetSensorName command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetSensorName.class)
public class ShadowSetSensorName {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetSensorNameRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetSensorName", deviceInfo, request, response);
    }
}
