package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.DeviceRebootRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.DeviceReboot;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native DeviceReboot command of the device SDK library: the camera stand-in answers it.
 */
@Implements(DeviceReboot.class)
public class ShadowDeviceReboot {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, DeviceRebootRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("DeviceReboot", deviceInfo, request, response);
    }
}
