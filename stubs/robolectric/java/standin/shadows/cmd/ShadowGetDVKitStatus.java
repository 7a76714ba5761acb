package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetDVKitStatusRequest;
import com.velravik.sdk.device.service.response.GetDVKitStatusResponse;
import com.velravik.sdk.device.service.cmd.GetDVKitStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetDVKitStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetDVKitStatus.class)
public class ShadowGetDVKitStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetDVKitStatusRequest request, GetDVKitStatusResponse response) {
        return FakeCamera.get().command("GetDVKitStatus", deviceInfo, request, response);
    }
}
