package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetBcRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetBc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetBc command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetBc.class)
public class ShadowSetBc {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetBcRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetBc", deviceInfo, request, response);
    }
}
