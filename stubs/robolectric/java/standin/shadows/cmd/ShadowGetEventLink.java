package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetEventLinkRequest;
import com.velravik.sdk.device.service.response.GetEventLinkResponse;
import com.velravik.sdk.device.service.cmd.smarthome.GetEventLink;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetEventLink command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetEventLink.class)
public class ShadowGetEventLink {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetEventLinkRequest request, GetEventLinkResponse response) {
        return FakeCamera.get().command("GetEventLink", deviceInfo, request, response);
    }
}
