package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetLedStatusRequest;
import com.velravik.sdk.device.service.response.GetLedStatusResponse;
import com.velravik.sdk.device.service.cmd.GetLedStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetLedStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetLedStatus.class)
public class ShadowGetLedStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetLedStatusRequest request, GetLedStatusResponse response) {
        return FakeCamera.get().command("GetLedStatus", deviceInfo, request, response);
    }
}
