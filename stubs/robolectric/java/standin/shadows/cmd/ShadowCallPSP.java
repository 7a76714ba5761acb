package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.CallPSPRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.psp.CallPSP;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native CallPSP command of the device SDK library: the camera stand-in answers it.
 */
@Implements(CallPSP.class)
public class ShadowCallPSP {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, CallPSPRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("CallPSP", deviceInfo, request, response);
    }
}
