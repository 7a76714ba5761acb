package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetFloodLightPlanRequest;
import com.velravik.sdk.device.service.response.GetFloodLightPlanResponse;
import com.velravik.sdk.device.service.cmd.GetFloodLightPlan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetFloodLightPlan command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetFloodLightPlan.class)
public class ShadowGetFloodLightPlan {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetFloodLightPlanRequest request, GetFloodLightPlanResponse response) {
        return FakeCamera.get().command("GetFloodLightPlan", deviceInfo, request, response);
    }
}
