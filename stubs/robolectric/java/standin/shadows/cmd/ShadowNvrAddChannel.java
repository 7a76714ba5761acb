package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.NvrAddChannelRequest;
import com.velravik.sdk.device.service.response.NvrAddChannelResponse;
import com.velravik.sdk.device.service.cmd.nvr.NvrAddChannel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native NvrAddChannel command of the device SDK library: the camera stand-in answers it.
 */
@Implements(NvrAddChannel.class)
public class ShadowNvrAddChannel {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, NvrAddChannelRequest request, NvrAddChannelResponse response) {
        return FakeCamera.get().command("NvrAddChannel", deviceInfo, request, response);
    }
}
