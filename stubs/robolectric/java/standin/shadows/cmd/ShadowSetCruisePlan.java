package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetCruisePlanRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetCruisePlan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetCruisePlan command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetCruisePlan.class)
public class ShadowSetCruisePlan {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetCruisePlanRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetCruisePlan", deviceInfo, request, response);
    }
}
