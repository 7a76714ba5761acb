package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.StopAudioRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.StopAudio;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native StopAudio command of the device SDK library: the camera stand-in answers it.
 */
@Implements(StopAudio.class)
public class ShadowStopAudio {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, StopAudioRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("StopAudio", deviceInfo, request, response);
    }
}
