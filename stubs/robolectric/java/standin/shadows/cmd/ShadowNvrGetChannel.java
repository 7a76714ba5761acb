package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.NvrGetChannelsRequest;
import com.velravik.sdk.device.service.response.NvrGetChannelsResponse;
import com.velravik.sdk.device.service.cmd.nvr.NvrGetChannel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native NvrGetChannel command of the device SDK library: the camera stand-in answers it.
 */
@Implements(NvrGetChannel.class)
public class ShadowNvrGetChannel {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, NvrGetChannelsRequest request, NvrGetChannelsResponse response) {
        return FakeCamera.get().command("NvrGetChannel", deviceInfo, request, response);
    }
}
