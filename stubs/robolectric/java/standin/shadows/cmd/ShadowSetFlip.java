package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetFlipRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetFlip;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetFlip command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetFlip.class)
public class ShadowSetFlip {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetFlipRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetFlip", deviceInfo, request, response);
    }
}
