package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetSafeGuardPlanRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetSafeGuardPlan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetSafeGuardPlan command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetSafeGuardPlan.class)
public class ShadowSetSafeGuardPlan {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetSafeGuardPlanRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetSafeGuardPlan", deviceInfo, request, response);
    }
}
