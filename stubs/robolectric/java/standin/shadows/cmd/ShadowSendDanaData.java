package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SendDanaDataRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SendDanaData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SendDanaData command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SendDanaData.class)
public class ShadowSendDanaData {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SendDanaDataRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SendDanaData", deviceInfo, request, response);
    }
}
