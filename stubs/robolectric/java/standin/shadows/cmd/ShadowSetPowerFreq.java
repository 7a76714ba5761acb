package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.SetPowerFreqRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.cmd.SetPowerFreq;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native SetPowerFreq command of the device SDK library: the camera stand-in answers it.
 */
@Implements(SetPowerFreq.class)
public class ShadowSetPowerFreq {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, SetPowerFreqRequest request, BaseCmdResponse response) {
        return FakeCamera.get().command("SetPowerFreq", deviceInfo, request, response);
    }
}
