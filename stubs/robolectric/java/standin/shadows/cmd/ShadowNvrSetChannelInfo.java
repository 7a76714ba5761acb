package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.NvrSetChannelInfoRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.nvr.NvrSetChannelInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native NvrSetChannelInfo command of the device SDK library: the camera stand-in answers it.
 */
@Implements(NvrSetChannelInfo.class)
public class ShadowNvrSetChannelInfo {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, NvrSetChannelInfoRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("NvrSetChannelInfo", deviceInfo, request, response);
    }
}
