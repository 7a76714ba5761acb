package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetBaseInfoRequest;
import com.velravik.sdk.device.service.response.GetBaseInfoResponse;
import com.velravik.sdk.device.service.cmd.GetBaseInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetBaseInfo command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetBaseInfo.class)
public class ShadowGetBaseInfo {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetBaseInfoRequest request, GetBaseInfoResponse response) {
        return FakeCamera.get().command("GetBaseInfo", deviceInfo, request, response);
    }
}
