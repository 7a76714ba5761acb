package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetTimeRequest;
import com.velravik.sdk.device.service.response.GetTimeResponse;
import com.velravik.sdk.device.service.cmd.GetTime;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetTime command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetTime.class)
public class ShadowGetTime {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetTimeRequest request, GetTimeResponse response) {
        return FakeCamera.get().command("GetTime", deviceInfo, request, response);
    }
}
