package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetModetRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.ring.SetModet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetModet command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetModet.class)
public class ShadowSetModet {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetModetRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetModet", deviceInfo, request, response);
    }
}
