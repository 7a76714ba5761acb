package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetCruisePlanRequest;
import com.velravik.sdk.device.service.response.GetCruisePlanResponse;
import com.velravik.sdk.device.service.cmd.GetCruisePlan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetCruisePlan command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetCruisePlan.class)
public class ShadowGetCruisePlan {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetCruisePlanRequest request, GetCruisePlanResponse response) {
        return FakeCamera.get().command("GetCruisePlan", deviceInfo, request, response);
    }
}
