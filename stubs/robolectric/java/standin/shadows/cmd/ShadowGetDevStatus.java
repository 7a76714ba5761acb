package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetDevStatusRequest;
import com.velravik.sdk.device.service.response.GetDevStatusResponse;
import com.velravik.sdk.device.service.cmd.GetDevStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetDevStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetDevStatus.class)
public class ShadowGetDevStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetDevStatusRequest request, GetDevStatusResponse response) {
        return FakeCamera.get().command("GetDevStatus", deviceInfo, request, response);
    }
}
