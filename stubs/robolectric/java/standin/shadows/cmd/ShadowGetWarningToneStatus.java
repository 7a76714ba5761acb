package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetWarningToneStatusRequest;
import com.velravik.sdk.device.service.response.GetWarningToneStatusResponse;
import com.velravik.sdk.device.service.cmd.GetWarningToneStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetWarningToneStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetWarningToneStatus.class)
public class ShadowGetWarningToneStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetWarningToneStatusRequest request, GetWarningToneStatusResponse response) {
        return FakeCamera.get().command("GetWarningToneStatus", deviceInfo, request, response);
    }
}
