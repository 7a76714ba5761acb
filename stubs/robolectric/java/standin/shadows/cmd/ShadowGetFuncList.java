package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetFuncListRequest;
import com.velravik.sdk.device.service.response.GetFuncListResponse;
import com.velravik.sdk.device.service.cmd.GetFuncList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetFuncList command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetFuncList.class)
public class ShadowGetFuncList {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetFuncListRequest request, GetFuncListResponse response) {
        return FakeCamera.get().command("GetFuncList", deviceInfo, request, response);
    }
}
