package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.MakePairRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.smarthome.MakePair;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native MakePair command of the device SDK library: the camera stand-in answers it.
 */
@Implements(MakePair.class)
public class ShadowMakePair {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, MakePairRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("MakePair", deviceInfo, request, response);
    }
}
