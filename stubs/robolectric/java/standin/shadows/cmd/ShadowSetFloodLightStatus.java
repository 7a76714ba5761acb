package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetFloodLightRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetFloodLightStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetFloodLightStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetFloodLightStatus.class)
public class ShadowSetFloodLightStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetFloodLightRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetFloodLightStatus", deviceInfo, request, response);
    }
}
