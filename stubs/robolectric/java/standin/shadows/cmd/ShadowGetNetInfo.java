package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetNetInfoRequest;
import com.velravik.sdk.device.service.response.GetNetInfoResponse;
import com.velravik.sdk.device.service.cmd.GetNetInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetNetInfo command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetNetInfo.class)
public class ShadowGetNetInfo {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetNetInfoRequest request, GetNetInfoResponse response) {
        return FakeCamera.get().command("GetNetInfo", deviceInfo, request, response);
    }
}
