package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.NvrDelChannelRequest;
import com.velravik.sdk.device.service.response.NvrDelChannelResponse;
import com.velravik.sdk.device.service.cmd.nvr.NvrDelChannel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native NvrDelChannel command of the device SDK library: the camera stand-in answers it.
 */
@Implements(NvrDelChannel.class)
public class ShadowNvrDelChannel {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, NvrDelChannelRequest request, NvrDelChannelResponse response) {
        return FakeCamera.get().command("NvrDelChannel", deviceInfo, request, response);
    }
}
