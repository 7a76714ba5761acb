package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmdRequest;
import com.velravik.sdk.device.service.response.GetConnecitonInfoResponse;
import com.velravik.sdk.device.service.cmd.GetConnectionInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetConnectionInfo command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetConnectionInfo.class)
public class ShadowGetConnectionInfo {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, BaseCmdRequest request, GetConnecitonInfoResponse response) {
        return FakeCamera.get().command("GetConnectionInfo", deviceInfo, request, response);
    }
}
