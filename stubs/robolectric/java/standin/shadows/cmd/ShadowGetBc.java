package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetBcRequest;
import com.velravik.sdk.device.service.response.GetBcResponse;
import com.velravik.sdk.device.service.cmd.GetBc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetBc command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetBc.class)
public class ShadowGetBc {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetBcRequest request, GetBcResponse response) {
        return FakeCamera.get().command("GetBc", deviceInfo, request, response);
    }
}
