package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.StopVideoRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.StopVideo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native StopVideo command of the device SDK library: the camera stand-in answers it.
 */
@Implements(StopVideo.class)
public class ShadowStopVideo {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, StopVideoRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("StopVideo", deviceInfo, request, response);
    }
}
