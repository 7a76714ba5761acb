package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmdRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.CloseAllConn;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native CloseAllConn command of the device SDK library: the camera stand-in answers it.
 */
@Implements(CloseAllConn.class)
public class ShadowCloseAllConn {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, BaseCmdRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("CloseAllConn", deviceInfo, request, response);
    }
}
