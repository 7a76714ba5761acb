package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetMotimePlanRequest;
import com.velravik.sdk.device.service.response.GetMotimePlanResponse;
import com.velravik.sdk.device.service.cmd.ring.GetMotimePlan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetMotimePlan command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetMotimePlan.class)
public class ShadowGetMotimePlan {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetMotimePlanRequest request, GetMotimePlanResponse response) {
        return FakeCamera.get().command("GetMotimePlan", deviceInfo, request, response);
    }
}
