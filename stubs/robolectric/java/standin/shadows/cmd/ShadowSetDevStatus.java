package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetDevStatusRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetDevStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetDevStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetDevStatus.class)
public class ShadowSetDevStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetDevStatusRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetDevStatus", deviceInfo, request, response);
    }
}
