package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.DelEventLinkRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.smarthome.DelEventLink;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native DelEventLink command of the device SDK library: the camera stand-in answers it.
 */
@Implements(DelEventLink.class)
public class ShadowDelEventLink {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, DelEventLinkRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("DelEventLink", deviceInfo, request, response);
    }
}
