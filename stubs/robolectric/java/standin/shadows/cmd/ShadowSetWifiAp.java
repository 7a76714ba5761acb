package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetWifiApRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetWifiAp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetWifiAp command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetWifiAp.class)
public class ShadowSetWifiAp {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetWifiApRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetWifiAp", deviceInfo, request, response);
    }
}
