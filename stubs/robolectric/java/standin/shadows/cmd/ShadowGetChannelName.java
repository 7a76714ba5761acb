package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetChannelNameRequest;
import com.velravik.sdk.device.service.response.GetChannelNameResponse;
import com.velravik.sdk.device.service.cmd.GetChannelName;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetChannelName command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetChannelName.class)
public class ShadowGetChannelName {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetChannelNameRequest request, GetChannelNameResponse response) {
        return FakeCamera.get().command("GetChannelName", deviceInfo, request, response);
    }
}
