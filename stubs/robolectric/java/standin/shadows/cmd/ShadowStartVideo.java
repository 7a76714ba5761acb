package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.StartVideoRequest;
import com.velravik.sdk.device.service.response.StartVideoResponse;
import com.velravik.sdk.device.service.cmd.StartVideo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native StartVideo command of the device SDK library: the camera stand-in answers it.
 */
@Implements(StartVideo.class)
public class ShadowStartVideo {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, StartVideoRequest request, StartVideoResponse response) {
        return FakeCamera.get().command("StartVideo", deviceInfo, request, response);
    }
}
