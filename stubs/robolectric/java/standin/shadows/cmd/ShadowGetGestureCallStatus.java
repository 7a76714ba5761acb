package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetGestureCallStatusRequest;
import com.velravik.sdk.device.service.response.GetGestureCallStatusResponse;
import com.velravik.sdk.device.service.cmd.GetGestureCallStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetGestureCallStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetGestureCallStatus.class)
public class ShadowGetGestureCallStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetGestureCallStatusRequest request, GetGestureCallStatusResponse response) {
        return FakeCamera.get().command("GetGestureCallStatus", deviceInfo, request, response);
    }
}
