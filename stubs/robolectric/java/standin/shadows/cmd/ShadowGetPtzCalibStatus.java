package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetPtzCalibStatusRequest;
import com.velravik.sdk.device.service.response.GetPtzCalibStatusResponse;
import com.velravik.sdk.device.service.cmd.GetPtzCalibStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetPtzCalibStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetPtzCalibStatus.class)
public class ShadowGetPtzCalibStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetPtzCalibStatusRequest request, GetPtzCalibStatusResponse response) {
        return FakeCamera.get().command("GetPtzCalibStatus", deviceInfo, request, response);
    }
}
