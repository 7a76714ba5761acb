package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetNetInfoRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetNetInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetNetInfo command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetNetInfo.class)
public class ShadowSetNetInfo {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetNetInfoRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetNetInfo", deviceInfo, request, response);
    }
}
