package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetFlipRequest;
import com.velravik.sdk.device.service.response.GetFlipResponse;
import com.velravik.sdk.device.service.cmd.GetFlip;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetFlip command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetFlip.class)
public class ShadowGetFlip {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetFlipRequest request, GetFlipResponse response) {
        return FakeCamera.get().command("GetFlip", deviceInfo, request, response);
    }
}
