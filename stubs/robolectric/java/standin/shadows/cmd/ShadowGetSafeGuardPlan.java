package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetSafeGuardPlanRequest;
import com.velravik.sdk.device.service.response.GetSafeGuardPlanResponse;
import com.velravik.sdk.device.service.cmd.GetSafeGuardPlan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetSafeGuardPlan command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetSafeGuardPlan.class)
public class ShadowGetSafeGuardPlan {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetSafeGuardPlanRequest request, GetSafeGuardPlanResponse response) {
        return FakeCamera.get().command("GetSafeGuardPlan", deviceInfo, request, response);
    }
}
