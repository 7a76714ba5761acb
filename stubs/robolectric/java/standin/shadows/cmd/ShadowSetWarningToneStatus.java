package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetWarningToneStatusRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetWarningToneStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetWarningToneStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetWarningToneStatus.class)
public class ShadowSetWarningToneStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetWarningToneStatusRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetWarningToneStatus", deviceInfo, request, response);
    }
}
