package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetFloodLightConfigureRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetFloodLightConfigure;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetFloodLightConfigure command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetFloodLightConfigure.class)
public class ShadowSetFloodLightConfigure {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetFloodLightConfigureRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetFloodLightConfigure", deviceInfo, request, response);
    }
}
