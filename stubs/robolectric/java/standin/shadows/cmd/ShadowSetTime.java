package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetTimeRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetTime;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetTime command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetTime.class)
public class ShadowSetTime {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetTimeRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetTime", deviceInfo, request, response);
    }
}
