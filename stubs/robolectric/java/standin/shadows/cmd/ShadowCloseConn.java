package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmdRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.CloseConn;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native CloseConn command of the device SDK library: the camera stand-in answers it.
 */
@Implements(CloseConn.class)
public class ShadowCloseConn {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, BaseCmdRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("CloseConn", deviceInfo, request, response);
    }
}
