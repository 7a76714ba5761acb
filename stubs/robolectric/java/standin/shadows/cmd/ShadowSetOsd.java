package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetOsdRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetOsd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetOsd command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetOsd.class)
public class ShadowSetOsd {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetOsdRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetOsd", deviceInfo, request, response);
    }
}
