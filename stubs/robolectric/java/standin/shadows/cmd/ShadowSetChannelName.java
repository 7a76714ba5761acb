package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetChannelNameRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetChannelName;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetChannelName command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetChannelName.class)
public class ShadowSetChannelName {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetChannelNameRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetChannelName", deviceInfo, request, response);
    }
}
