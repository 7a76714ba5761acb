package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.TriggerPtzCalibRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.TriggerPtzCalib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native TriggerPtzCalib command of the device SDK library: the camera stand-in answers it.
 */
@Implements(TriggerPtzCalib.class)
public class ShadowTriggerPtzCalib {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, TriggerPtzCalibRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("TriggerPtzCalib", deviceInfo, request, response);
    }
}
