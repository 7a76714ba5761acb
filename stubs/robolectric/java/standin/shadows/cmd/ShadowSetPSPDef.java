package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetPSPDefRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.psp.SetPSPDef;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetPSPDef command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetPSPDef.class)
public class ShadowSetPSPDef {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetPSPDefRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetPSPDef", deviceInfo, request, response);
    }
}
