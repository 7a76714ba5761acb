package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetLedStatusRequest;
import com.velravik.sdk.device.service.response.SetLedStatusResponse;
import com.velravik.sdk.device.service.cmd.SetLedStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetLedStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetLedStatus.class)
public class ShadowSetLedStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetLedStatusRequest request, SetLedStatusResponse response) {
        return FakeCamera.get().command("SetLedStatus", deviceInfo, request, response);
    }
}
