package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.StopTalkBackRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.StopTalkBack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native StopTalkBack command of the device SDK library: the camera stand-in answers it.
 */
@Implements(StopTalkBack.class)
public class ShadowStopTalkBack {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, StopTalkBackRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("StopTalkBack", deviceInfo, request, response);
    }
}
