package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetGestureCallStatusRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetGestureCallStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetGestureCallStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetGestureCallStatus.class)
public class ShadowSetGestureCallStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetGestureCallStatusRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetGestureCallStatus", deviceInfo, request, response);
    }
}
