package standin.shadows.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.request.GetSdcStatusRequest;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.velravik.sdk.device.service.cmd.GetSdcStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.camera.FakeCamera;

/**
 * Stand-in for the native GetSdcStatus command of the device SDK library: the camera stand-in answers it.
 */
@Implements(GetSdcStatus.class)
public class ShadowGetSdcStatus {
    @Implementation
    protected int call(CmdDeviceInfo deviceInfo, GetSdcStatusRequest request, GetSdcStatusResponse response) {
        return FakeCamera.get().command("GetSdcStatus", deviceInfo, request, response);
    }
}
