package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SendExtendDataRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SendExtendData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SendExtendData command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SendExtendData.class)
public class ShadowSendExtendData {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SendExtendDataRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SendExtendData", deviceInfo, request, response);
    }
}
