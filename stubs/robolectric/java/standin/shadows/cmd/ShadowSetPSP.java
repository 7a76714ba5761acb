package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetPSPRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.psp.SetPSP;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetPSP command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetPSP.class)
public class ShadowSetPSP {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetPSPRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetPSP", deviceInfo, request, response);
    }
}
