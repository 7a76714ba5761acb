package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetDevDirectionRequest;
import com.velravik.sdk.device.service.response.GetDevDirectionResponse;
import com.velravik.sdk.device.service.cmd.GetDevDirection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetDevDirection command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetDevDirection.class)
public class ShadowGetDevDirection {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetDevDirectionRequest request, GetDevDirectionResponse response) {
        return FakeCamera.get().command("GetDevDirection", deviceInfo, request, response);
    }
}
