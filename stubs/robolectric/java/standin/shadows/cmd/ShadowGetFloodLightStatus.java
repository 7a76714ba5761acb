package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetFloodLightRequest;
import com.velravik.sdk.device.service.response.GetFloodLightResponse;
import com.velravik.sdk.device.service.cmd.GetFloodLightStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetFloodLightStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetFloodLightStatus.class)
public class ShadowGetFloodLightStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetFloodLightRequest request, GetFloodLightResponse response) {
        return FakeCamera.get().command("GetFloodLightStatus", deviceInfo, request, response);
    }
}
