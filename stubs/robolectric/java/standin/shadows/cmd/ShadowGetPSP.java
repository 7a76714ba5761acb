package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetPSPRequest;
import com.velravik.sdk.device.service.response.GetPSPResponse;
import com.velravik.sdk.device.service.cmd.psp.GetPSP;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetPSP command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetPSP.class)
public class ShadowGetPSP {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetPSPRequest request, GetPSPResponse response) {
        return FakeCamera.get().command("GetPSP", deviceInfo, request, response);
    }
}
