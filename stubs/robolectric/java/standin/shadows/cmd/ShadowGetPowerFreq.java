package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetPowerFreqRequest;
import com.velravik.sdk.device.service.response.GetPowerFreqResponse;
import com.velravik.sdk.device.service.cmd.GetPowerFreq;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetPowerFreq command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetPowerFreq.class)
public class ShadowGetPowerFreq {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetPowerFreqRequest request, GetPowerFreqResponse response) {
        return FakeCamera.get().command("GetPowerFreq", deviceInfo, request, response);
    }
}
