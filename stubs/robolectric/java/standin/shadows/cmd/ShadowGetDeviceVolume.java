package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetDeviceVolumeRequest;
import com.velravik.sdk.device.service.response.GetDeviceVolumeResponse;
import com.velravik.sdk.device.service.cmd.GetDeviceVolume;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetDeviceVolume command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetDeviceVolume.class)
public class ShadowGetDeviceVolume {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetDeviceVolumeRequest request, GetDeviceVolumeResponse response) {
        return FakeCamera.get().command("GetDeviceVolume", deviceInfo, request, response);
    }
}
