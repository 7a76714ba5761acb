package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetEventLinkRequest;
import com.velravik.sdk.device.service.response.SetEventLinkResponse;
import com.velravik.sdk.device.service.cmd.smarthome.SetEventLink;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetEventLink command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetEventLink.class)
public class ShadowSetEventLink {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetEventLinkRequest request, SetEventLinkResponse response) {
        return FakeCamera.get().command("SetEventLink", deviceInfo, request, response);
    }
}
