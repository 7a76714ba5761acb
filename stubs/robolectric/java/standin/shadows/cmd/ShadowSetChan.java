package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetChanRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetChan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetChan command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetChan.class)
public class ShadowSetChan {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetChanRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetChan", deviceInfo, request, response);
    }
}
