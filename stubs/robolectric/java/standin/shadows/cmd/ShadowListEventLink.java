package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.ListEventLinkRequest;
import com.velravik.sdk.device.service.response.ListEventLinkResponse;
import com.velravik.sdk.device.service.cmd.smarthome.ListEventLink;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native ListEventLink command of the device SDK library: the camera stand-in answers it.
 */
@Implements(ListEventLink.class)
public class ShadowListEventLink {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, ListEventLinkRequest request, ListEventLinkResponse response) {
        return FakeCamera.get().command("ListEventLink", deviceInfo, request, response);
    }
}
