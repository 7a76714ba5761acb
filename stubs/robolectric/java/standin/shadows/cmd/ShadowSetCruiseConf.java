package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetCruiseConfRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetCruiseConf;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetCruiseConf command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetCruiseConf.class)
public class ShadowSetCruiseConf {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetCruiseConfRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetCruiseConf", deviceInfo, request, response);
    }
}
