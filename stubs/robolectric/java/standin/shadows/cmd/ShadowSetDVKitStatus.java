package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetDVKitStatusRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetDVKitStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetDVKitStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetDVKitStatus.class)
public class ShadowSetDVKitStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetDVKitStatusRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetDVKitStatus", deviceInfo, request, response);
    }
}
