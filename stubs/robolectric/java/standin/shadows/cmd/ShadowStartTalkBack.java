package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.StartTalkBackRequest;
import com.velravik.sdk.device.service.response.StartTalkBackResponse;
import com.velravik.sdk.device.service.cmd.StartTalkBack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native StartTalkBack command of the device SDK library: the camera stand-in answers it.
 */
@Implements(StartTalkBack.class)
public class ShadowStartTalkBack {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, StartTalkBackRequest request, StartTalkBackResponse response) {
        return FakeCamera.get().command("StartTalkBack", deviceInfo, request, response);
    }
}
