package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetFloodLightPlanRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetFloodLightPlan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetFloodLightPlan command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetFloodLightPlan.class)
public class ShadowSetFloodLightPlan {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetFloodLightPlanRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetFloodLightPlan", deviceInfo, request, response);
    }
}
