package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetDeviceVolumeRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetDeviceVolume;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetDeviceVolume command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetDeviceVolume.class)
public class ShadowSetDeviceVolume {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetDeviceVolumeRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetDeviceVolume", deviceInfo, request, response);
    }
}
