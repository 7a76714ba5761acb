package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.StartAudioRequest;
import com.velravik.sdk.device.service.response.StartAudioResponse;
import com.velravik.sdk.device.service.cmd.StartAudio;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native StartAudio command of the device SDK library: the camera stand-in answers it.
 */
@Implements(StartAudio.class)
public class ShadowStartAudio {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, StartAudioRequest request, StartAudioResponse response) {
        return FakeCamera.get().command("StartAudio", deviceInfo, request, response);
    }
}
