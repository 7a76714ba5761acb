package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.CreateConnRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.CreateConn;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native CreateConn command of the device SDK library: the camera stand-in answers it.
 */
@Implements(CreateConn.class)
public class ShadowCreateConn {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, CreateConnRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("CreateConn", deviceInfo, request, response);
    }
}
