package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.PtzCtrlRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.PtzCtrl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native PtzCtrl command of the device SDK library: the camera stand-in answers it.
 */
@Implements(PtzCtrl.class)
public class ShadowPtzCtrl {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, PtzCtrlRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("PtzCtrl", deviceInfo, request, response);
    }
}
