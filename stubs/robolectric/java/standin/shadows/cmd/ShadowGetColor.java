package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetColorRequest;
import com.velravik.sdk.device.service.response.GetColorResponse;
import com.velravik.sdk.device.service.cmd.GetColor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetColor command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetColor.class)
public class ShadowGetColor {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetColorRequest request, GetColorResponse response) {
        return FakeCamera.get().command("GetColor", deviceInfo, request, response);
    }
}
