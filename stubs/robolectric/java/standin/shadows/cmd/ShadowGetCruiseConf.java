package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetCruiseConfRequest;
import com.velravik.sdk.device.service.response.GetCruiseConfResponse;
import com.velravik.sdk.device.service.cmd.GetCruiseConf;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetCruiseConf command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetCruiseConf.class)
public class ShadowGetCruiseConf {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetCruiseConfRequest request, GetCruiseConfResponse response) {
        return FakeCamera.get().command("GetCruiseConf", deviceInfo, request, response);
    }
}
