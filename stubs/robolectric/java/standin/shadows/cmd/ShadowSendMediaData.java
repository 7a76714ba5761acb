package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SendMediaDataRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SendMediaData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SendMediaData command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SendMediaData.class)
public class ShadowSendMediaData {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SendMediaDataRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SendMediaData", deviceInfo, request, response);
    }
}
