package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetShutdownConfRequest;
import com.velravik.sdk.device.service.response.GetShutdownConfResponse;
import com.velravik.sdk.device.service.cmd.GetShutdownConf;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetShutdownConf command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetShutdownConf.class)
public class ShadowGetShutdownConf {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetShutdownConfRequest request, GetShutdownConfResponse response) {
        return FakeCamera.get().command("GetShutdownConf", deviceInfo, request, response);
    }
}
