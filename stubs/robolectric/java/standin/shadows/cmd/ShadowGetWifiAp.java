package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetWifiApRequest;
import com.velravik.sdk.device.service.response.GetWifiApResponse;
import com.velravik.sdk.device.service.cmd.GetWifiAp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetWifiAp command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetWifiAp.class)
public class ShadowGetWifiAp {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetWifiApRequest request, GetWifiApResponse response) {
        return FakeCamera.get().command("GetWifiAp", deviceInfo, request, response);
    }
}
