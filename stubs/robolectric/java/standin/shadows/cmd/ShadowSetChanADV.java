package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetChanADVRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.psp.SetChanADV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetChanADV command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetChanADV.class)
public class ShadowSetChanADV {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetChanADVRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetChanADV", deviceInfo, request, response);
    }
}
