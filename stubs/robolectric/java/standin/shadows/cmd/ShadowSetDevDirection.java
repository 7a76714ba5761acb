package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetDevDirectionRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetDevDirection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetDevDirection command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetDevDirection.class)
public class ShadowSetDevDirection {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetDevDirectionRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetDevDirection", deviceInfo, request, response);
    }
}
