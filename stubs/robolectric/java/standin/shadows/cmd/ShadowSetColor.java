package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetColorRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetColor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetColor command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetColor.class)
public class ShadowSetColor {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetColorRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetColor", deviceInfo, request, response);
    }
}
