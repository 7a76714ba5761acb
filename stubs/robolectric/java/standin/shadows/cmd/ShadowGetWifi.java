package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetWifiRequest;
import com.velravik.sdk.device.service.response.GetWifiResponse;
import com.velravik.sdk.device.service.cmd.GetWifi;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetWifi command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetWifi.class)
public class ShadowGetWifi {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetWifiRequest request, GetWifiResponse response) {
        return FakeCamera.get().command("GetWifi", deviceInfo, request, response);
    }
}
