package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.DeviceResetRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.DeviceReset;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native DeviceReset command of the device SDK library: the camera stand-in answers it.
 */
@Implements(DeviceReset.class)
public class ShadowDeviceReset {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, DeviceResetRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("DeviceReset", deviceInfo, request, response);
    }
}
