package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.NvrGetChannelInfoRequest;
import com.velravik.sdk.device.service.response.NvrGetChannelInfoResponse;
import com.velravik.sdk.device.service.cmd.nvr.NvrGetChannelInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native NvrGetChannelInfo command of the device SDK library: the camera stand-in answers it.
 */
@Implements(NvrGetChannelInfo.class)
public class ShadowNvrGetChannelInfo {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, NvrGetChannelInfoRequest request, NvrGetChannelInfoResponse response) {
        return FakeCamera.get().command("NvrGetChannelInfo", deviceInfo, request, response);
    }
}
