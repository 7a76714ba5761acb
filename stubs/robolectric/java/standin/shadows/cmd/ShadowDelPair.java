package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.DelPairRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.smarthome.DelPair;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native DelPair command of the device SDK library: the camera stand-in answers it.
 */
@Implements(DelPair.class)
public class ShadowDelPair {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, DelPairRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("DelPair", deviceInfo, request, response);
    }
}
