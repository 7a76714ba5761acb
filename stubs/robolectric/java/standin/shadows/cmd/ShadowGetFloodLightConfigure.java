package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetFloodLightConfigureRequest;
import com.velravik.sdk.device.service.response.GetFloodLightConfigureResponse;
import com.velravik.sdk.device.service.cmd.GetFloodLightConfigure;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetFloodLightConfigure command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetFloodLightConfigure.class)
public class ShadowGetFloodLightConfigure {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetFloodLightConfigureRequest request, GetFloodLightConfigureResponse response) {
        return FakeCamera.get().command("GetFloodLightConfigure", deviceInfo, request, response);
    }
}
