package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetWifiRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetWifi;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetWifi command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetWifi.class)
public class ShadowSetWifi {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetWifiRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetWifi", deviceInfo, request, response);
    }
}
