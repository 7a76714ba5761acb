package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetShutdownConfRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetShutdownConf;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetShutdownConf command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetShutdownConf.class)
public class ShadowSetShutdownConf {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetShutdownConfRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetShutdownConf", deviceInfo, request, response);
    }
}
