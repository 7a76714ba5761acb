package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetMotimePlanRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.ring.SetMotimePlan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetMotimePlan command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetMotimePlan.class)
public class ShadowSetMotimePlan {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetMotimePlanRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetMotimePlan", deviceInfo, request, response);
    }
}
