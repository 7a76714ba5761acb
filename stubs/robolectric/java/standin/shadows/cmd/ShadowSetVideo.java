package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetVideoRequest;
import com.velravik.sdk.device.service.response.SetVideoResponse;
import com.velravik.sdk.device.service.cmd.SetVideo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetVideo command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetVideo.class)
public class ShadowSetVideo {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetVideoRequest request, SetVideoResponse response) {
        return FakeCamera.get().command("SetVideo", deviceInfo, request, response);
    }
}
